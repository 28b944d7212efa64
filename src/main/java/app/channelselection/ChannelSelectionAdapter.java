/*
 * Backs a RecyclerView list of ChannelSelectionModel items and maps each item to a layout by its
 * type: category titles, channel rows, a footer row, and a loading row for null items. The footer
 * is an ordinary model appended to the list, and footerVisible records whether it is there.
 * submitItems diffs the current list against the new one, swaps the backing list without
 * notifying, then dispatches the diff and also a full data-set change. Each bound view gets the
 * click handler through binding variable 110.
 */
package app.channelselection;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;
import java.util.Objects;

import app.ui.adapter.ObservableListAdapter;
import text.StringUtils;
import holder.DataBindingViewHolder;

public class ChannelSelectionAdapter extends ObservableListAdapter<ChannelSelectionModel> {
    public final ChannelClickHandler presenter;
    public boolean footerVisible = false;

    public ChannelSelectionAdapter(ChannelClickHandler presenter) {
        this.presenter = presenter;
    }

    public boolean isCategory(int position) {
        return getItem(position).getType() == ChannelSelectionModel.TYPE_TITLE;
    }

    public void hideFooter() {
        if (footerVisible) {
            footerVisible = false;
            // Relies on the footer being the last item, since showFooter appends it at the end.
            removeAt(getItemCount() - 1);
        }
    }

    public void showFooter() {
        footerVisible = true;
        // Type 2 is the value getViewType maps to the footer layout.
        add(new ChannelSelectionModel(-1, 2));
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ViewDataBinding binding = holder.binding;
        binding.setVariable(110, presenter);
    }

    @Override
    public int getViewType(int position) {
        // Checked first so that getType is never called on a null item.
        if (getItem(position) == null) {
            return R.layout.assistant_landing_loading;
        }
        int itemType = getItem(position).getType();
        if (itemType == ChannelSelectionModel.TYPE_TITLE) {
            return R.layout.item_channel_selection_category;
        } else if (itemType == ChannelSelectionModel.TYPE_CHILD) {
            return R.layout.channel_selection_item;
        } else if (itemType == 2) {
            return R.layout.channel_footer_item;
        } else {
            throw new IllegalArgumentException("Unknown item type - " + itemType);
        }
    }

    public void submitItems(final List<ChannelSelectionModel> newItems) {
        final List<ChannelSelectionModel> oldItems = getItems();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // DiffUtil asks areContentsTheSame only for pairs this method reports as the same
                // item, so ids decide identity and equals decides redraws.
                return StringUtils.areEqual(oldItems.get(oldItemPosition).getId(), newItems.get(newItemPosition).getId());
            }
        });
        // The diff is already fully computed here, so swapping the backing list cannot change it.
        setItemsSilently(newItems);
        diffResult.dispatchUpdatesTo(this);
        notifyDataSetChanged();
    }

    public List<ChannelSelectionModel> getItems() {
        return items;
    }
}
