package com.weldatra.advodroid.activity

import activityfeed.likebutton.FeedCardActions

class DeleteFeedCallback(
    private val feedCardActions: FeedCardActions,
    // Pass the activity instance to access its state directly
    private val activity: FeedWebViewActivity
) : () -> Unit {
    override fun invoke() {
        val currentFeed = activity.mFeed
        feedCardActions.openLikesList(currentFeed, activity)
    }
}
