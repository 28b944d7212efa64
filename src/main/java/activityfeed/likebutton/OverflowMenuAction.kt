/*
 * Turns a feed item, a context and an index into a callback that shares the item through
 * actions.shareFeedItem, tagged as coming from the overflow menu.
 */
package activityfeed.likebutton

import android.content.Context
import com.weldatra.advodroid.AppConstants.ShareSource
import com.weldatra.advodroid.api.model.feed.Feed

class OverflowMenuAction(
    private val actions: FeedCardActions,
    private val feed: Feed,
    private val context: Context,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The index is converted to its decimal string here, because this call takes it as text.
        actions.shareFeedItem(feed, ShareSource.OVERFLOW_MENU, context, index.toString())
    }
}
