/*
 * Holds a two-line item's title and subtitle views inside a ConstraintLayout laid out against a
 * Guideline, plus a TextPair model field that is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.TextPair;

public abstract class AbstractGuidelineBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ConstraintLayout layout;

    public final TextView titleText;

    public final TextView subtitleText;

    public TextPair viewModel;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then keeps all
     * four views, the guideline included, in final fields.
     */
    public AbstractGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Guideline guideline, ConstraintLayout layout,
                                       TextView titleText,
                                       TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
