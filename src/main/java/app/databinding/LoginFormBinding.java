/*
 * Exposes the password login form's views: the coordinator root, submit button, title and forgot
 * texts, email input, form and footer containers, and password input layout. It also carries two
 * variables, a PasswordViewModel form state and a PasswordLoginIdentityFragment validator. Both
 * setters are abstract, so the concrete binding owns how each variable is stored and how the views
 * react to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import viewmodel.PasswordViewModel;
import login.fragment.PasswordLoginIdentityFragment;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final CoordinatorLayout root;

    public final Button submitButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView forgotText;

    public final EditText emailInput;

    public final LinearLayout formContainer;

    public final LinearLayout footerContainer;

    public final TextInputLayout passwordLayout;

    public PasswordViewModel formState;

    public PasswordLoginIdentityFragment validator;

    /**
     * root1 is the CoordinatorLayout stored in root, while the superclass receives the separate
     * root view. linearLayoutCompat is stored as formContainer.
     */
    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount,
                            CoordinatorLayout root1, Button submitButton, AppCompatTextView titleText,
                            Guideline guideline, AppCompatTextView forgotText, EditText emailInput,
                            LinearLayout linearLayoutCompat, LinearLayout footerContainer,
                            TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.forgotText = forgotText;
        this.emailInput = emailInput;
        this.formContainer = linearLayoutCompat;
        this.footerContainer = footerContainer;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Returns the formState field as last assigned; it is null until a value is set.
     */
    public PasswordViewModel getFormState() {
        return formState;
    }

    public abstract void setFormState(PasswordViewModel formState);

    public abstract void setValidator(PasswordLoginIdentityFragment validator);
}
