/*
 * Holds image, title and subtitle views and a PollOption itemState variable. The constructor only
 * stores the three views; setItemState is abstract, so the concrete binding decides how new state
 * is stored and when the views rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOption;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public PollOption itemState;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public ImageTitleBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView image, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItemState(PollOption itemState);
}
