/*
 * A no-argument function that shares the activity's current feed item, tagged with the
 * overflow-menu share source.
 */
package com.weldatra.advodroid.activity

import activityfeed.likebutton.FeedCardActions
import com.weldatra.advodroid.AppConstants

class OverflowMenuCallback(
    private val feedCardActions: FeedCardActions,
    // Pass the activity instance to access its state directly
    private val activity: FeedWebViewActivity
) : () -> Unit {
    override fun invoke() {
        // Read on each call, so the latest feed is shared.
        val currentFeed = activity.mFeed
        feedCardActions.shareFeedItem(currentFeed, AppConstants.ShareSource.OVERFLOW_MENU, activity, "-1")
    }
}
