/*
 * Abstract binding for a titled group of profile fields: a group name view above a container. It
 * carries an edit-profile state and a listener as bound variables, which are set through the
 * abstract setters. The static inflate methods create an instance from the
 * edit_profile_group_container layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.submit2.EditProfileState;
import app.userprofile.UserProfileListener;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class EditProfileGroupBinding extends ViewDataBinding {

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout container;

  public EditProfileState mProfileState;

  public UserProfileListener mGroupState;

  public EditProfileGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.container = container;
  }

  /**
   * Null is accepted, so a subclass must handle a missing state when it binds.
   */
  public abstract void setProfileState(@Nullable EditProfileState profileState);

  public abstract void setGroupState(@Nullable UserProfileListener groupState);

  /**
   * Passes the app-wide default binding component to the two-argument overload, so most callers
   * need only the inflater.
   */
  @NonNull
  public static EditProfileGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and with attachToParent set to false, so the caller
    // must add the returned root view to a hierarchy. The result is cast to this abstract type.
    return ((EditProfileGroupBinding)inflateInternal(inflater, R.layout.edit_profile_group_container, null, false, component));
  }
}
