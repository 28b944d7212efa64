/*
 * Calling the instance shares the stored feed item through FeedCardActions.shareFeed, passing the
 * player activity and -1 as the other arguments.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.api.model.feed.Feed

class ShareAction (
    private val feedCardActions: FeedCardActions,
    private val feed: Feed,
    private val activity: VideoPlayerActivity
): () -> Unit{
    override fun invoke() {
        share()
    }
    private fun share(){
        feedCardActions.shareFeed(feed, activity, -1)
    }
}
