/*
 * Abstract binding for a login pill with an action button, a container and a divider. An auth pill
 * model is its only bound variable: the abstract setter writes it, and the getter returns the
 * stored value. The static inflate methods build the binding from the login_pill_layout layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.ui.AuthPillModel;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class LoginPillBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  public AuthPillModel mViewModel;

  public LoginPillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable AuthPillModel viewModel);

  /**
   * Returns the field as it stands, which is null until setViewModel has been called with a model.
   */
  @Nullable
  public AuthPillModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component to the two-argument overload.
   */
  @NonNull
  public static LoginPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller has to place the
    // root view into a hierarchy.
    return ((LoginPillBinding)inflateInternal(inflater, R.layout.login_pill_layout, null, false, component));
  }
}
