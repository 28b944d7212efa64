/*
 * Abstract binding for a list header that stores a root LinearLayout and an included
 * MultiStateListBinding. It exposes a ShortListCard item and a UserProfileActions presenter as
 * variables, with no setters declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.feedcard.ShortListCard;
import app.profile.UserProfileActions;

public abstract class ListHeaderBinding extends ViewDataBinding {

    // views
    @Nullable
    public final LinearLayout mRootLayout;
    @Nullable
    public final MultiStateListBinding mInclude;
    // variables
    @Nullable
    public ShortListCard mItem;
    @Nullable
    public UserProfileActions mPresenter;


    /**
     * Only the two views are passed in; mItem and mPresenter start null.
     */
    public ListHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
                                int localFieldCount, @Nullable LinearLayout mRootLayout, @Nullable MultiStateListBinding mInclude) {
        super(bindingComponent, root, localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mInclude = mInclude;
    }
}
