/*
 * Wraps sharing as a no-argument function. Calling it passes the stored feed to shareFeedItem,
 * along with the overflow-menu share source, the player activity and the fixed string "-1".
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.feed.Feed

class OverflowMenuAction (
    private val feedCardActions: FeedCardActions,
    private val feed: Feed,
    private val activity: VideoPlayerActivity
): () -> Unit{
    override fun invoke() {
        showOverflowMenu()
    }

    private fun showOverflowMenu(){
        feedCardActions.shareFeedItem(feed, AppConstants.ShareSource.OVERFLOW_MENU,activity,"-1")

    }
}
