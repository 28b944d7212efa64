/*
 * Keeps a plain list of items for a data-binding adapter and sets each row's binding variable to
 * the item at its position. Every mutator changes the list and then sends the matching
 * RecyclerView notification. The one exception is setItemsSilently, which leaves notifying to the
 * caller.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import binding.DataBindingAdapter;
import holder.DataBindingViewHolder;

public abstract class ObservableListAdapter<T> extends DataBindingAdapter {
    public List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        // 48 is the generated binding variable id for the item
        holder.binding.setVariable(48, items.get(position));
    }

    public void addAll(@NonNull List<T> newItems) {
        int position = this.items.size();
        items.addAll(newItems);
        // The old size is the first new index. With 4 items and 3 new ones, this notifies
        // positions 4 to 6.
        notifyItemRangeInserted(position, newItems.size());
    }

    public void insert(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void add(T item) {
        items.add(item);
        // The appended item sits at the last index: size 5 after the add gives position 4.
        notifyItemInserted(items.size() - 1);
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(T item) {
        items.remove(item);
        // List.remove(Object) drops only the first equal item, and its position is not known here.
        // So the whole list is refreshed, and nothing changes visibly when the item is absent.
        notifyDataSetChanged();
    }

    public void replaceAt(int position, T item) {
        items.remove(position);
        items.add(position, item);
        // Removing and re-adding at the same index keeps the size unchanged, so a single change
        // notice is enough.
        notifyItemChanged(position);
    }

    /**
     * Resets the adapter's list without notifying any listeners.
     *
     * @param items The new list to set/replace
     */
    public void setItemsSilently(List<T> items) {
        // The list is cleared and refilled in place, so any reference obtained from getItems sees
        // the new contents.
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
