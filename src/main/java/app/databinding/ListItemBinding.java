/*
 * Abstract binding for a list row with an image, a title, a subtitle and trailing text, plus two
 * plain views used as divider and accent. It also holds the row model and the click callback for a
 * subclass to bind. The fields are public with no setters here, so writing mViewModel or
 * mItemCallback directly does not by itself refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.callbacks.ItemCallbacks;
import app.list.items.ListItemViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;
    public final View accentView;
    public final TextView trailingView;
    public ListItemViewModel mViewModel;
    public ItemCallbacks.ItemClickCallback mItemCallback;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView titleView
            , TextView subtitleView
            , View dividerView
            , View accentView
            , TextView trailingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.accentView = accentView;
        this.trailingView = trailingView;
    }

}
