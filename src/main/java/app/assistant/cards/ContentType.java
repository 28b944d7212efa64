package app.assistant.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import holder.DataBindingViewHolder;

import java.util.Collections;

/**
 * Paged adapter of data-bound items: the view type of an item is the id of its layout, which is inflated with
 * data binding; subclasses bind the item in {@link #onBindViewHolder(DataBindingViewHolder, int, java.util.List)}.
 */
public abstract class ContentType<T, V extends ViewDataBinding> extends PagedListAdapter<T, DataBindingViewHolder<V>> {

    public ContentType(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** The paged items shown, or null before the first list is submitted. */
    public PagedList<T> getItems() {
        return getCurrentList();
    }

    @NonNull
    @Override
    public DataBindingViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<V> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}
