/*
 * Abstract binding for a password entry screen made of a nested toolbar binding, a divider, a hint
 * text and a password field that does not autofill, with an edit view model as its state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import data.EditViewModel;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

public abstract class PasswordFieldBinding2 extends ViewDataBinding {

  /**
   * The toolbar is a nested binding rather than a plain view, so its own views are reached through
   * this reference.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextInputEditTextNoAutofill passwordInput;

  public EditViewModel mPasswordState;

  public PasswordFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, View divider, AppCompatTextView hintText,
      TextInputEditTextNoAutofill passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.divider = divider;
    this.hintText = hintText;
    this.passwordInput = passwordInput;
  }

  /**
   * Null is accepted; the subclass decides what the views show when no state is present.
   */
  public abstract void setPasswordState(@Nullable EditViewModel passwordState);
}
