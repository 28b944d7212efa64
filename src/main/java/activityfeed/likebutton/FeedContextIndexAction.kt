/*
 * Captures a feed item, a context and a list index, and on invoke passes them to actions.shareFeed
 * as a ready click callback.
 */
package activityfeed.likebutton

import android.content.Context
import com.weldatra.advodroid.api.model.feed.Feed

class FeedContextIndexAction(
    private val actions: FeedCardActions,
    private val feed: Feed,
    private val context: Context,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        actions.shareFeed(feed, context, index)
    }
}
