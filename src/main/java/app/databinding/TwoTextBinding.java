/*
 * Abstract binding that keeps a title and a subtitle TextView, with public fields for an
 * AssistantItem and an AssistantActionListener. The constructor stores only the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

abstract public class TwoTextBinding extends ViewDataBinding {

    public AssistantItem viewModel;
    public AssistantActionListener actions;
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
