/*
 * Abstract binding that holds an assistant card and its action handler but exposes no views, so a
 * subclass decides what the card drives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public abstract class ViewModelBinding extends ViewDataBinding {

    public AssistantCard mViewModel;
    public AssistantUserActionsHandler mData;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
