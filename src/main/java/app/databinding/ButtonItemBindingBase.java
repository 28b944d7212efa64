package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

public abstract class ButtonItemBindingBase extends ViewDataBinding {

    public AssistantUserActionsHandler mPresenter;

    public PollOption mItem;

    public ButtonItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
