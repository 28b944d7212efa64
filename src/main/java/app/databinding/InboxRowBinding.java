/*
 * Abstract binding for an inbox row with a title, an icon and a subtitle. It holds a ResourceCard
 * row model and the assistant action handler for a subclass to bind; unlike
 * AssistantInboxItemBinding, it offers no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ResourceCard;

public abstract class InboxRowBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public ResourceCard mRowModel;
    public AssistantUserActionsHandler mData;

    public InboxRowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ImageView iconView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

}
