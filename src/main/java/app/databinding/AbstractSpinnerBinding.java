/*
 * Gives typed access to a dropdown question's label, container, title, subtitle and
 * AppCompatSpinner, with a DropdownQuestion view model in a public field that is null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import questions.ui.DropdownQuestion;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {

    public final TextView label;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitle;

    public final AppCompatSpinner spinner;

    public DropdownQuestion viewModel;

    /**
     * ViewDataBinding is initialized first with the component, root and observed-field count; each
     * of the five views is then kept in a final field.
     */
    public AbstractSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView label, LinearLayout container, TextView titleText,
                                     TextView subtitle, AppCompatSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.spinner = spinner;
    }
}
