/*
 * Abstract binding that keeps a container LinearLayout and a label TextView for a layout bound to
 * an AssistantCard and an AssistantUserActionsHandler. The constructor only stores the two views,
 * and the variable fields are left for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.AssistantCard;
import app.assistant.listener.AssistantUserActionsHandler;

abstract public class BaseLinearTextBinding extends ViewDataBinding {

    public AssistantCard viewModel;
    public AssistantUserActionsHandler actions;
    public final LinearLayout container;
    public final TextView label;

    public BaseLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

}
