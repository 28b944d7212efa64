/*
 * Collects the views of a form screen under a CoordinatorLayout: three text inputs, each with its
 * TextInputLayout, title, label, value and hint texts, an icon, primary and secondary buttons, a
 * checkbox, a button row and a scroll view. An AuthFormModel and a NotificationFragment sit in
 * public fields, and subclasses implement the matching abstract setters that hand them to the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.ui.AuthFormModel;
import app.ui.transition.NotificationFragment;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public final CoordinatorLayout root;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextView titleText;

    public final ImageView icon;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView labelText;

    public final TextView valueText;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final AppCompatCheckBox checkBox;

    public final LinearLayout buttonRow;

    public final TextView hintText;

    public final ScrollView scrollView;

    public final TextInputEditText extraInput;

    public final TextInputLayout extraLayout;

    /**
     * Public and non-final, so it is null until something assigns it; the same holds for
     * statsModel.
     */
    public AuthFormModel formModel;

    public NotificationFragment statsModel;

    /**
     * ViewDataBinding is set up first with the component, root and observed-field count, then each
     * kept view is assigned exactly once, so the references stay fixed for the binding's lifetime.
     */
    public AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CoordinatorLayout root, TextInputEditText nameInput,
                                  TextInputLayout nameLayout, TextView titleText, ImageView icon,
                                  Button primaryButton, Button secondaryButton, TextView labelText,
                                  LinearLayout headerRow, TextView valueText,
                                  TextInputEditText emailInput, TextInputLayout emailLayout,
                                  AppCompatCheckBox checkBox, LinearLayout buttonRow,
                                  TextView hintText, ScrollView scrollView,
                                  TextInputEditText extraInput, TextInputLayout extraLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.checkBox = checkBox;
        this.buttonRow = buttonRow;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.extraInput = extraInput;
        this.extraLayout = extraLayout;
    }

    /**
     * Abstract: each concrete binding chooses how the model is stored and when the views are
     * refreshed; setStatsModel follows the same pattern.
     */
    public abstract void setFormModel(AuthFormModel formModel);

    public abstract void setStatsModel(NotificationFragment statsModel);
}
