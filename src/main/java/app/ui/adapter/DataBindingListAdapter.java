/*
 * Adapts a DiffUtil-driven ListAdapter to data binding. Subclasses create the binding for a view
 * type and fill it from an item, while this class wraps the binding in a view holder and binds
 * each item at its position.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import holder.DataBindingViewHolder;

public abstract class DataBindingListAdapter<T, V extends ViewDataBinding> extends ListAdapter<T, DataBindingViewHolder<V>> {
    public DataBindingListAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<V> holder, int position) {
        bind(holder.binding, getItem(position));
        // Applies binding changes right away instead of on the next frame. Without this, a
        // recycled row could show the previous item's values while it is scrolled into view.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public DataBindingViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataBindingViewHolder<>(createBinding(parent, viewType));
    }

    public abstract V createBinding(ViewGroup parent, int viewType);

    public abstract void bind(V binding, T item);
}
