package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BindingViewHolder

/**
 * A paged list adapter whose rows are data-bound layouts: subclasses name the layout of each row and bind its item.
 */
abstract class BaseBindAdapter<T : Any, B : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, BindingViewHolder<B>>(diffCallback) {

    /** The layout of the row at [position]; also its view type. */
    abstract fun getItemLayoutId(position: Int): Int

    override fun getItemViewType(position: Int): Int = getItemLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }
}
