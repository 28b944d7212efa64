/*
 * Wraps one feed item, its context and its index as a no-argument callback that forwards all three
 * to actions.openComments.
 */
package activityfeed.likebutton

import android.content.Context
import com.weldatra.advodroid.api.model.feed.Feed

class ContextFeedIndexAction(
    private val actions: FeedCardActions,
    private val context: Context,
    private val feed: Feed,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        actions.openComments(context, feed, index)
    }
}
