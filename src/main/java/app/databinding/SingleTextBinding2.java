/*
 * Abstract binding that stores one non-null title TextView and passes the component, root and
 * local field count to ViewDataBinding. It has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mTitle;


    public SingleTextBinding2(@Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount, @NonNull TextView mTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = mTitle;
    }
}
