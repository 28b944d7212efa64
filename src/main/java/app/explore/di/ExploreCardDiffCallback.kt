package app.explore.di

import androidx.recyclerview.widget.DiffUtil
import content.channel.ui.ChannelViewModel
import tn.e_2

class ExploreCardDiffCallback : DiffUtil.ItemCallback<ChannelViewModel>() {
    override fun areContentsTheSame(oldItem: ChannelViewModel, newItem: ChannelViewModel): Boolean {
        return oldItem.solsaRel.lastPublishedAt == newItem.solsaRel.lastPublishedAt &&
                oldItem.followed == newItem.followed &&
                oldItem.scrollPosition == newItem.scrollPosition
                && oldItem.visible == newItem.visible
    }

    override fun areItemsTheSame(oldItem: ChannelViewModel, newItem: ChannelViewModel): Boolean {
        return e_2.i(oldItem.channelId, newItem.channelId)
    }

}
