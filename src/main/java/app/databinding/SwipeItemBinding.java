/*
 * Holds title, icon and subtitle views and an AckNotificationCard item variable. The constructor
 * also receives a Barrier among its view arguments and passes binding setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.AckNotificationCard;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    public AckNotificationCard item;

    public SwipeItemBinding(Object bindingComponent, View root, int localFieldCount,
                            TextView title, Barrier barrier, ImageView icon, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
