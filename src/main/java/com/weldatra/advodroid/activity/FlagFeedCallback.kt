package com.weldatra.advodroid.activity

import activityfeed.likebutton.FeedCardActions

class FlagFeedCallback(
    private val feedCardActions: FeedCardActions,
    // Pass the activity instance to access its state directly
    private val activity: FeedWebViewActivity
) : (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        val currentFeed = activity.mFeed
        feedCardActions.reactToFeed(liked, currentFeed, -1)
    }
}
