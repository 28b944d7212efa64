/*
 * Exposes a card's LinearLayout container and title text, with an AssistantCard view model and an
 * AssistantUserActionsHandler presenter in public fields that are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.AssistantCard;
import app.assistant.listener.AssistantUserActionsHandler;

public abstract class AbstractLinearBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public AssistantUserActionsHandler presenter;

    public AssistantCard viewModel;

    /**
     * Initializes the base binding, then keeps the two views in final fields.
     */
    public AbstractLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }


}
