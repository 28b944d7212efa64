/*
 * Tells DiffUtil when two channel view models are the same card and when that card must be
 * redrawn.
 */
package app.explore.di

import androidx.recyclerview.widget.DiffUtil
import content.channel.ui.ChannelViewModel
import org.apache.commons.lang3.StringUtils

class ExploreCardDiffCallback : DiffUtil.ItemCallback<ChannelViewModel>() {
    /**
     * Only publish time, follow state, scroll position and visibility are compared, so changes to
     * other fields do not redraw a card.
     */
    override fun areContentsTheSame(oldItem: ChannelViewModel, newItem: ChannelViewModel): Boolean {
        return oldItem.solsaRel.lastPublishedAt == newItem.solsaRel.lastPublishedAt &&
                oldItem.followed == newItem.followed &&
                oldItem.scrollPosition == newItem.scrollPosition
                && oldItem.visible == newItem.visible
    }

    override fun areItemsTheSame(oldItem: ChannelViewModel, newItem: ChannelViewModel): Boolean {
        // StringUtils.equals counts two null ids as equal, and null against non-null as different.
        return StringUtils.equals(oldItem.channelId, newItem.channelId)
    }

}
