/*
 * Holds a container and three text views (primary, secondary and tertiary), plus a mutable
 * DatePickerQuestion variable named detailsState. The constructor forwards component, root and
 * observed-field count to ViewDataBinding and stores the four views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import questions.ui.DatePickerQuestion;

public abstract class TextTripleBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public DatePickerQuestion detailsState;

    public TextTripleBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout container, TextView primaryText, TextView secondaryText,
                             TextView tertiaryText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
