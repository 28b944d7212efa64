/*
 * Abstract binding for a button panel that holds a root layout, a button, a divider and two text
 * views, all nullable. The constructor hands the component, root and field count to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // views
    @Nullable
    public final ConstraintLayout mRoot;
    @Nullable
    public final Button mButton;
    @Nullable
    public final View mDivider;
    @Nullable
    public final TextView mTitle;
    @Nullable
    public final TextView mSubtitle;


    /**
     * Takes three TextView arguments but stores two: mSectionTitle becomes mTitle, and the last
     * argument, named mTitle, becomes mSubtitle. mSectionSubtitle is not kept.
     */
    public ButtonPanelBinding(@Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount, @Nullable ConstraintLayout mRoot, @Nullable Button mButton,
                                 @Nullable View mDivider, @Nullable TextView mSectionTitle, @Nullable TextView mSectionSubtitle,
                                 @Nullable TextView mTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.mButton = mButton;
        this.mDivider = mDivider;
        this.mTitle = mSectionTitle;
        this.mSubtitle = mTitle;
    }
}
