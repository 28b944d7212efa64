/*
 * Base for a list-row binding that exposes a section-title TextView and holds the
 * ChannelSelectionModel item; the constructor forwards binding setup to ViewDataBinding.
 */
package app.channelselection;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final TextView tvSectionTitle;
    public ChannelSelectionModel mItem;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView tvSectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSectionTitle = tvSectionTitle;
    }
}
