/*
 * Declares the two variables of a status strip, an action handler and an AssistantCard status, and
 * no view fields; ScrollStatusBindingImpl supplies the views and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public abstract class ScrollStatusBinding extends ViewDataBinding {

    public AssistantUserActionsHandler listener;

    public AssistantCard status;

    public ScrollStatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
