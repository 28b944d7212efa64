/*
 * Calling the instance toggles the bookmark of the stored feed item through FeedCardActions, with
 * -1 as the second argument.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

class PlayAction(
    private val feedCardActions: FeedCardActions,
    private val feed: Feed
): () -> Unit {
    override fun invoke() {
        play()
    }
    private fun play(){
        feedCardActions.toggleBookmark(feed, -1)
    }
}
