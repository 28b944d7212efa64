package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import holder.DataBindingViewHolder;

/**
 * A RecyclerView adapter whose items are data-bound layouts: the view type of an item is its layout resource,
 * inflated with data binding; subclasses bind the item's variables in {@link #bindItem}.
 *
 * @param <T> the binding of the item layouts
 */
public abstract class DataBindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBindingViewHolder<T>> {

    /** The layout resource of the item at the position. */
    public abstract int getViewType(int position);

    /** Binds the item at the position to the holder's binding. */
    public abstract void bindItem(DataBindingViewHolder<T> holder, int position, List<Object> payloads);

    @NonNull
    @Override
    public DataBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<T> holder, int position) {
        bindItem(holder, position, Collections.emptyList());
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }
}
