/*
 * Abstract base for a card with a title and a linear container, holding the AssistantCard and its
 * action handler. LinearTextFieldBinding fills the container from the card's items and sets the
 * title from its header.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleView;
    public AssistantCard mViewModel;
    public AssistantUserActionsHandler mData;

    public LinearTextBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

}
