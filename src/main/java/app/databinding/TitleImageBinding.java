package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOption;

public abstract class TitleImageBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView image;

    public PollOption mItem;

    public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView title, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
    }

    public abstract void setItem(PollOption item);
}
