package app.explore.di

import app.ui.adapter.DataBindingListAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.weldatra.cgdb.android.googleplay.R
import content.channel.ui.ChannelViewModel
import holder.DataBindingViewHolder

class ExploreCardAdapter(
    private val clickHandler: ExploreCardClickListener,
) : DataBindingListAdapter<ChannelViewModel, ViewDataBinding>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChannelViewModel> = ExploreCardDiffCallback()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.channel_explore_card
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<*>,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Binding variable ids of the click handler and the item position
        with(holder.binding) {
            setVariable(24, clickHandler)
            setVariable(131, position)
        }
    }


}
