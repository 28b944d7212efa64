/*
 * Binds a feed item and its index so that invoking it calls actions.toggleBookmark with both.
 */
package activityfeed.likebutton

import com.weldatra.advodroid.api.model.feed.Feed

class FeedIndexAction(
    private val actions: FeedCardActions,
    private val feed: Feed,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        actions.toggleBookmark(feed, index)
    }
}
