/*
 * Packages one feed item and a context into a no-argument callback that passes both to
 * actions.openLikesList.
 */
package activityfeed.likebutton

import android.content.Context
import com.weldatra.advodroid.api.model.feed.Feed

class FeedContextAction(
    private val actions: FeedCardActions,
    private val feed: Feed,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        actions.openLikesList(feed, context)
    }
}
