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
 * A RecyclerView adapter whose view types are the layout ids of data-binding layouts: it inflates the binding of
 * {@link #getViewType(int)} and lets subclasses bind their item with {@link #bindItem}.
 *
 * @param <T> the binding of the item layouts
 */
public abstract class DataBindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBindingViewHolder<T>> {

    /** The layout id of the item at {@code position}. */
    public abstract int getViewType(int position);

    public abstract void bindItem(DataBindingViewHolder<T> holder, int position, List<Object> payloads);

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public DataBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }
}
