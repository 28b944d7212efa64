/*
 * Abstract binding for the profile editing layout. It keeps the avatar, camera icon, form layout,
 * state view and coordinator, with fields for an ItemBindingAdapters model and a
 * UserProfileListener that are set through two abstract setters. The static inflate methods build
 * R.layout.fragmen_user_profile_edit through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import model.ItemBindingAdapters;
import app.userprofile.UserProfileListener;

abstract public class UserProfileEditBinding extends ViewDataBinding {

    public ItemBindingAdapters profileModel;
    public UserProfileListener editActions;
    public final ImageView avatarImage;
    public final CoordinatorLayout coordinatorLayout;
    public final SCMultiStateView stateView;
    public final LinearLayout formLayout;
    public final ImageView cameraIcon;

    public UserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, CoordinatorLayout coordinatorLayout,
        SCMultiStateView stateView, LinearLayout formLayout, ImageView cameraIcon
    ) {
        // _localFieldCount sizes the base class's table of observable slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coordinatorLayout = coordinatorLayout;
        this.stateView = stateView;
        this.formLayout = formLayout;
        this.cameraIcon = cameraIcon;
    }

    public abstract void setEditActions(UserProfileListener editActions);

    public abstract void setProfileModel(ItemBindingAdapters profileModel);

    public static UserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies LayoutParams for the
        // inflated view; with attachToRoot true, the view is also added to root.
        return (UserProfileEditBinding)ViewDataBinding.inflateInternal(inflater, com.weldatra.cgdb.android.googleplay.R.layout.fragmen_user_profile_edit, root, attachToRoot, bindingComponent);
    }
}
