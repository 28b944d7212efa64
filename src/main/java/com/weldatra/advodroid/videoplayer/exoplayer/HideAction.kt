/*
 * Wraps acknowledging a feed item as a no-argument function: calling the instance passes the
 * stored feed to acknowledgeFeed.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

class HideAction(
    private val feedCardActions: FeedCardActions,
    private val feed: Feed):
    () -> Unit {
    override fun invoke() {
        hide()
    }
    private fun hide(){
        feedCardActions.acknowledgeFeed(feed)
    }
}
