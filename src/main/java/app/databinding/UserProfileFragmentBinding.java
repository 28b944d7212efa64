/*
 * Exposes the user profile screen's views: name text, avatar, toolbar, motion layout, edit and
 * retry buttons, empty and error texts, two SCMultiStateView instances, a swipe-refresh layout and
 * a recycler view. It also carries two variables, a LabelBindingAdapter header state and a
 * UserProfileActions profile state. Callers create it through the static inflate methods, which
 * inflate the fragment_user_profile layout and return the binding cast to this type. Both variable
 * setters are abstract, so the concrete binding decides how new state reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.profileheader.LabelBindingAdapter;
import app.profile.UserProfileActions;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {

    public final TextView nameText;

    public final View divider;

    public final MotionLayout motionLayout;

    public final Button editButton;

    public final LinearLayout emptyContainer;

    public final SCMultiStateView stateView;

    public final TextView emptyText;

    public final Button retryButton;

    public final TextView errorText;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public final ImageView avatar;

    public final SCMultiStateView listStateView;

    public final RecyclerView recyclerView;

    public LabelBindingAdapter headerState;

    public UserProfileActions profileState;

    /**
     * Stores fourteen view references as final fields, fixed for the binding's lifetime; only the
     * two variables can change afterwards.
     */
    public UserProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView nameText, View divider, MotionLayout motionLayout,
                                      Button editButton, LinearLayout emptyContainer,
                                      SCMultiStateView stateView, TextView emptyText, Button retryButton,
                                      Space space, TextView errorText, SwipeRefreshLayout refreshLayout,
                                      Toolbar toolbar, ImageView avatar, LinearLayout linearLayoutCompat,
                                      SCMultiStateView listStateView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
        this.motionLayout = motionLayout;
        this.editButton = editButton;
        this.emptyContainer = emptyContainer;
        this.stateView = stateView;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.errorText = errorText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.listStateView = listStateView;
        this.recyclerView = recyclerView;
    }

    /**
     * Supplies the default binding component from DataBindingUtil so callers need not pass one;
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static UserProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding, and the result is cast to
        // this type, so a binding of any other class for that layout would throw
        // ClassCastException.
        return (UserProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.weldatra.cgdb.android.googleplay.R.layout.fragment_user_profile, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Returns the profileState field as currently stored; it is null until a value is assigned.
     */
    public UserProfileActions getProfileState() {
        return profileState;
    }

    public abstract void setHeaderState(LabelBindingAdapter headerState);

    public abstract void setProfileState(UserProfileActions profileState);
}
