package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.submit2.EditProfileState;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class ProfileGroupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final AppCompatImageView groupAvatar;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final AppCompatImageView groupToggle;

  @NonNull
  public final LinearLayout fieldContainer;

  @Bindable
  protected EditProfileState mGroupViewModel;

  protected ProfileGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView groupIcon, TextView groupName, AppCompatImageView groupAvatar,
      ConstraintLayout groupContainer, AppCompatImageView groupToggle, LinearLayout fieldContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.groupAvatar = groupAvatar;
    this.groupContainer = groupContainer;
    this.groupToggle = groupToggle;
    this.fieldContainer = fieldContainer;
  }

  public abstract void setGroupViewModel(@Nullable EditProfileState groupViewModel);

  @Nullable
  public EditProfileState getGroupViewModel() {
    return mGroupViewModel;
  }

  @NonNull
  public static ProfileGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ProfileGroupBinding)inflateInternal(inflater, R.layout.main_profile_group_container, null, false, component));
  }
}
