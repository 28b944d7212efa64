/*
 * Abstract binding for a login form. It keeps the logo, the email and password fields, the submit
 * button, the toolbar, the close icon and the root ConstraintLayout. A subclass updates the public
 * LoginFormModel field through setFormModel. The constructor passes the slot count to the base
 * class and stores the views that have fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import forms.LoginFormModel;

abstract public class LoginFormBinding4 extends ViewDataBinding {

    /**
     * Current form model, replaced only through the subclass's setFormModel.
     */
    public LoginFormModel formModel;
    public final ImageView logo;
    public final ConstraintLayout rootLayout;
    public final TextInputEditTextNoAutofill emailField;
    public final ImageView icon;
    public final TextInputEditTextNoAutofill passwordField;
    public final Button submitButton;
    public final Toolbar toolbar;
    public final ImageView closeIcon;

    public LoginFormBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout app_bar, ImageView logo, ConstraintLayout rootLayout,
        TextInputEditTextNoAutofill emailField, ImageView icon, TextInputLayout emailFieldParent,
        TextInputLayout app, TextInputEditTextNoAutofill passwordField, Button submitButton,
        AppCompatTextView title, AppCompatTextView subtitle, Toolbar toolbar, ImageView closeIcon
    ) {
        // _localFieldCount is the number of observable slots a subclass registers; the base class
        // sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rootLayout = rootLayout;
        this.emailField = emailField;
        this.icon = icon;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.closeIcon = closeIcon;
    }

    /**
     * Implemented by subclasses, which decide how a new form model reaches the fields and button.
     */
    public abstract void setFormModel(LoginFormModel formModel);

}
