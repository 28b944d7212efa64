/*
 * Turns feed entries into ShortListItem view models for a short list. buildShortList walks the
 * list and keeps each item that toShortListItem maps. toShortListItem builds the title from a
 * category label plus the published-date text, and picks a description through a chain of
 * fallbacks.
 */
package app.feedcard

import com.weldatra.advodroid.AppConstants.ContentSource
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.cgdb.android.googleplay.R
import java.util.Locale

object FeedItemMapper {
    @JvmStatic
    fun buildShortList(
        results: List<Feed>?,
        type: ContentSource,
        location: String
    ): List<ShortListItem> {
        val shortList = ArrayList<ShortListItem>()

        // A null or empty input yields an empty list, never null.
        if (!results.isNullOrEmpty()) {
            for (item in results) {
                val shortListItem = toShortListItem(item, type, location)
                // toShortListItem returns null only for a null entry, so such entries are dropped.
                if (shortListItem != null) {
                    shortList += shortListItem
                }
            }
        }

        return shortList
    }

    fun toShortListItem(
        item: Feed?,
        contentSource: ContentSource?,
        appType: String
    ): ShortListItem? {
        var shortListItem: ShortListItem? = null
        if (item != null) {
            shortListItem = ShortListItem()
            shortListItem.feedItem = item
            // Bookmarks are labelled by their source text, uppercased in the default locale; every
            // other source, including a null one, uses the channel text.
            val category = if (contentSource == ContentSource.BOOKMARK) {
                item.feedSourcetext.uppercase(Locale.getDefault())
            } else {
                ShortListCard.getChannelsText(item)
            }
            shortListItem.title = category + ShortListCard.getPublishedDateText(item, category)

            // The feed title fills the description slot; a blank title falls back to the feed
            // description, and if both are blank the no_description string resource is used.
            val desc =
                if (item.title.isNullOrBlank()) item.description else item.title
            shortListItem.description =
                if (desc.isNullOrBlank()) WeldaTraApplication.getInstance().getString(R.string.no_description) else desc
            shortListItem.setSubtitle(appType)
        }
        return shortListItem
    }
}
