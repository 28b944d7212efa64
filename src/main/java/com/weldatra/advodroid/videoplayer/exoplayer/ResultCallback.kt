/*
 * A Boolean callback: each call forwards the received flag, the stored feed item and -1 to
 * FeedCardActions.reactToFeed.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

internal class ResultCallback(
    private val feedCardActions: FeedCardActions,
    private val feed: Feed)
    : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        onResult(agreed)
    }
    private fun onResult(agreed: Boolean) {
        feedCardActions.reactToFeed(agreed, feed, -1)
    }

}
