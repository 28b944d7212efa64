/*
 * Adapter for assistant cards that uses each card's layout id as its view type, so each card
 * subtype gets its own layout. submitList diffs the old items against the new ones, swaps the new
 * list in silently, then dispatches the computed updates.
 */
package app.assistant.binding;

import app.assistant.listener.ItemBinder;

import app.ui.adapter.ObservableListAdapter;

import app.assistant.model.AssistantCard;

import holder.DataBindingViewHolder;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffAdapter to handle a RecyclerView on Cards with sub types
 */
public class DiffAdapter<T extends AssistantCard> extends ObservableListAdapter<T> {

    public ItemBinder listener;

    @Override
    public void bindItem(DataBindingViewHolder vh, int pos, List payloads) {
        super.bindItem(vh, pos, payloads);
        if (listener != null)
            listener.bind(vh.binding);
    }

    @Override
    public int getViewType(int position) {
        return getItem(position).layoutId;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void submitList(List<T> newCards) {
        // The diff is computed before the swap because the old list is read from items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(items, newCards));
        setItemsSilently(newCards);
        diffResult.dispatchUpdatesTo(this);
    }
}
