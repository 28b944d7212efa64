/*
 * Shows channel view models as explore cards in a data-bound list. Every position uses one card
 * layout, and its id doubles as the view type that createBinding inflates. Each bind sets the
 * item, the shared click handler and the position on the binding. ExploreCardDiffCallback decides
 * which items changed.
 */
package app.explore.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.DataBindingListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.weldatra.cgdb.android.googleplay.R
import content.channel.ui.ChannelViewModel
import holder.DataBindingViewHolder

class ExploreCardAdapter(
    private val clickHandler: ExploreCardClickListener,
) : DataBindingListAdapter<ChannelViewModel, ViewDataBinding>(DIFF_CALLBACK) {

    companion object {
        /**
         * One shared diff callback instance: items match by channel id and are redrawn only when
         * the fields it compares differ.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChannelViewModel> = ExploreCardDiffCallback()
    }

    /**
     * Returning the layout id lets createBinding inflate straight from viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.channel_explore_card
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    }

    override fun bind(binding: ViewDataBinding, item: ChannelViewModel) {
        // Binding variable id of the channel card's view model
        binding.setVariable(48, item)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ViewDataBinding>,
        position: Int,
        payloads: List<Any>
    ) {
        // The base binding runs first, then the handler and position are set on every call,
        // payload rebinds included, so a moved card gets its current position.
        super.onBindViewHolder(holder, position, payloads)
        // Binding variable ids of the click handler and the item position
        with(holder.binding) {
            setVariable(24, clickHandler)
            setVariable(131, position)
        }
    }


}
