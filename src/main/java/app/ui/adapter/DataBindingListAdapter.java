package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.n_2;

import binding.DataBindingViewHolder;

public abstract class DataBindingListAdapter<T, V extends ViewDataBinding> extends n_2<T, DataBindingViewHolder<V>> {
    public DataBindingListAdapter(androidx.recyclerview.widget.c_2<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<V> holder, int position) {
        bind(holder.binding, g(position));
        holder.binding.K();
    }

    @NonNull
    @Override
    public DataBindingViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataBindingViewHolder<>(createBinding(parent, viewType));
    }

    public abstract V createBinding(ViewGroup parent, int viewType);

    public abstract void bind(V binding, T item);
}
