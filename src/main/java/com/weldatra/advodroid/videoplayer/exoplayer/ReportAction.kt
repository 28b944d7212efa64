/*
 * Calling the instance opens the likes list for the stored feed item through
 * FeedCardActions.openLikesList, passing the player activity along.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

class ReportAction (
    private val feedCardActions: FeedCardActions,
    private val feed: Feed,
    private val activity: VideoPlayerActivity
) : () -> Unit{
    override fun invoke() {
        report()
    }
    private fun report(){
        feedCardActions.openLikesList(feed, activity)
    }
}
