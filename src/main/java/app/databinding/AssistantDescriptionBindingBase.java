package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

public abstract class AssistantDescriptionBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public AssistantUserActionsHandler mPresenter;

    public AssistantCard mViewModel;

    public AssistantDescriptionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout container, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
    }
}
