/*
 * Abstract binding for a sign-up or login form that exposes its header, inputs, buttons, checkbox
 * row and footer texts as final view references. Two variables hold the state: a login form model
 * and the fragment that hosts the dialog. Both are set only through the abstract setters, which a
 * subclass implements to store the value and rebind. getViewModel returns the stored model, so it
 * reflects the last call to setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.ui.LoginFormModel;
import app.ui.transition.LoginInputFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignUpFormBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatCheckBox rememberCheckbox;

  @NonNull
  public final LinearLayout checkboxRow;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The form model that supplies the field values and button state; it is null until setViewModel
   * is called.
   */
  public LoginFormModel mViewModel;

  /**
   * The hosting fragment, kept as a bound variable so the layout can refer to it, for example in
   * click handling.
   */
  public LoginInputFragment mDialogState;

  /**
   * Views are passed in a fixed positional order, and the subclass must supply them in that same
   * order because several parameters share a type. For example, emailInput and passwordInput are
   * both TextInputEditText, so swapping them would still compile.
   */
  public SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextInputEditText emailInput, Button primaryButton,
      LinearLayout footer, ConstraintLayout root, TextInputLayout inputLayout, TextView headerText,
      Button secondaryButton, RelativeLayout headerContainer, Button tertiaryButton,
      TextInputEditText passwordInput, TextView helperText, LinearLayout formContainer,
      LinearLayout buttonBar, TextInputLayout emailLayout, AppCompatCheckBox rememberCheckbox,
      LinearLayout checkboxRow, AppCompatTextView linkText, AppCompatTextView footerText) {
    // The root field holds the ConstraintLayout argument and is kept separate from the _root view
    // that is handed to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emailInput = emailInput;
    this.primaryButton = primaryButton;
    this.footer = footer;
    this.root = root;
    this.headerText = headerText;
    this.secondaryButton = secondaryButton;
    this.headerContainer = headerContainer;
    this.tertiaryButton = tertiaryButton;
    this.passwordInput = passwordInput;
    this.helperText = helperText;
    this.formContainer = formContainer;
    this.buttonBar = buttonBar;
    this.emailLayout = emailLayout;
    this.rememberCheckbox = rememberCheckbox;
    this.checkboxRow = checkboxRow;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  /**
   * Null is allowed; the subclass has to handle the form having no model.
   */
  public abstract void setViewModel(@Nullable LoginFormModel viewModel);

  public abstract void setDialogState(@Nullable LoginInputFragment dialogState);

  /**
   * No copy is made; the caller receives the same model instance that the binding uses.
   */
  @Nullable
  public LoginFormModel getViewModel() {
    return mViewModel;
  }
}
