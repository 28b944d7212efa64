/*
 * Wraps a data-binding object in a RecyclerView view holder so adapters reach the typed binding
 * directly.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : ViewDataBinding>(val binding: T)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates layoutId using the parent for layout params but without attaching, since
         * RecyclerView attaches the view itself.
         */
        fun <T : ViewDataBinding> create(parent: ViewGroup, layoutId: Int)
                = BindingViewHolder<T>(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layoutId,
                        parent,
                        false))
    }

}
