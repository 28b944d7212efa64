/*
 * Holds the views of an app bar layout for data binding. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps four view references as final
 * fields. The logo and toolbar may be null, while the app bar and title are declared non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    @Nullable
    public final ImageView mLogo;
    @Nullable
    public final androidx.appcompat.widget.Toolbar mToolbar;
    @NonNull
    public final TextView mTitle;


    public AppBarBinding(@Nullable Object bindingComponent, @NonNull View root,
                            int localFieldCount, @NonNull com.google.android.material.appbar.AppBarLayout mAppBar,
                            @Nullable ImageView mLogo, @Nullable androidx.appcompat.widget.Toolbar mToolbar,
                            @NonNull TextView mTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mLogo = mLogo;
        this.mToolbar = mToolbar;
        this.mTitle = mTitle;
    }
}
