/*
 * Exposes a title and a subtitle text view, plus an AssistantItem view model and an
 * AssistantActionListener presenter kept in public fields that are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class AbstractTextPairBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public AssistantActionListener presenter;

    public AssistantItem viewModel;

    /**
     * Passes the base arguments up before storing both views.
     */
    public AbstractTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
