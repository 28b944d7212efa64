package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channelselection.ChannelClickHandler;
import app.channelselection.ChannelSelectionModel;

public abstract class ChannelItemBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public final ImageView checkIcon;

    public final ImageView membersIcon;

    public final TextView nameText;

    public final CheckedTextView channelCheckbox;

    public ChannelSelectionModel channelViewModel;

    public ChannelClickHandler clickHandler;

    public ChannelItemBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText,
                              ImageView checkIcon, ImageView membersIcon, TextView nameText,
                              CheckedTextView channelCheckbox) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.checkIcon = checkIcon;
        this.membersIcon = membersIcon;
        this.nameText = nameText;
        this.channelCheckbox = channelCheckbox;
    }
}
