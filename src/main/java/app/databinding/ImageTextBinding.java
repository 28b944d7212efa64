/*
 * Abstract binding for an icon with a title and a subtitle. It carries an assistant item and its
 * action listener for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public AssistantItem mViewModel;
    public AssistantActionListener mData;

    /**
     * The inbox-named parameters are stored as iconView, titleView and subtitleView, in that
     * order.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView inboxIcon
            , TextView inboxTitle
            , TextView inboxSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = inboxIcon;
        this.titleView = inboxTitle;
        this.subtitleView = inboxSubtitle;
    }

}
