package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class AssistantPollResultBindingBase extends ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;

    public AssistantActionListener mListener;

    public AssistantItem mResultItem;

    public AssistantPollResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
