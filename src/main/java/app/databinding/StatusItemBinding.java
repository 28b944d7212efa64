package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.NotificationCard;

public abstract class StatusItemBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView messageText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView statusText;

    public NotificationCard item;

    public AssistantUserActionsHandler viewModel;

    public Integer position;

    public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView titleText, TextView messageText, ImageView leftIcon,
                             ImageView rightIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
    }
}
