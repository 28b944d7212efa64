/*
 * Receives a card click with its view and channel view model.
 */
package app.explore.di

import android.view.View
import content.channel.ui.ChannelViewModel

interface ExploreCardClickListener {
    fun onCardClick(view: View, cardVm: ChannelViewModel)
}
