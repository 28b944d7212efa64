/*
 * Calling the instance opens the comments of the stored feed item through
 * FeedCardActions.openComments, passing the player activity and -1 as the other arguments.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

class ShowDetailsAction (
    private val feedCardActions: FeedCardActions,
    private val activity: VideoPlayerActivity,
    private val feed: Feed
): () -> Unit {
    override fun invoke() {
        showDetails()
    }
    private fun showDetails(){
        feedCardActions.openComments(activity, feed, -1)
    }
}
