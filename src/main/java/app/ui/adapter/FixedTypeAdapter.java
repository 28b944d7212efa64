package app.ui.adapter;

import androidx.databinding.ViewDataBinding;

import binding.DataBindingAdapter;

/**
 * Helper class for adapters that only have one view type
 * for easier implementation of getViewType
 */
public abstract class FixedTypeAdapter<T extends ViewDataBinding> extends DataBindingAdapter<T> {

    public final int viewType;

    public FixedTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType(int position) {
        return viewType;
    }
}
