/*
 * Declares no views of its own; it holds a PollOption view model and an
 * AssistantUserActionsHandler presenter, both null until assigned, for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOption;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class AbstractSimpleBinding extends ViewDataBinding {

    public AssistantUserActionsHandler presenter;

    public PollOption viewModel;

    public AbstractSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
