/*
 * Prepares feed items from the API before they are cached or shown, and adjusts their reaction
 * counts locally. Each prepare method fills derived fields (featured flag, program id, publish
 * date, filter type, feed item id) and builds a primary key of the form "<filter or channel>_<item
 * id>", so the same item stored under different filters or channels gets distinct keys. The
 * program id comes from SessionStore: prepareFeeds reads it once per batch, while
 * prepareFeedsWithFilter reads it once per item. All methods except copyFeed change the Feed they
 * are given and return that same object.
 */
package app.feed4

import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.ReactionCounts
import json.JsonUtils
import app.core.SessionStore

object FeedHelper {
    @JvmStatic
    fun getLikeCount(feed: Feed?): Int {
        // Returns 0 when the feed or its reaction counts are missing, so callers can do arithmetic
        // on the result without null checks.
        var result = 0
        if (feed != null && feed.getReactionCounts() != null) {
            result = feed.getReactionCounts().getLikes()
        }
        return result
    }

    @JvmStatic
    fun getViewCount(feed: Feed): Int {
        // Unlike getLikeCount, this makes no null check, so the reaction counts must already
        // exist; incrementViewCount creates them before calling it.
        return feed.getReactionCounts().getViews()
    }

    @JvmStatic
    fun prepareFeed(
        feed: Feed,
        cached: Boolean,
        filterType: String?,
        contentChanel: String?,
        programId: String?
    ): Feed {
        // Falls back to the feed's own id when the attributes carry no item id; for example, a
        // blank item id and feed id "42" give "42".
        val feedItemId = if (feed.getAttributes().getFeedItemId().isNullOrBlank()) feed.getId() else feed.getAttributes().getFeedItemId()
        feed.initializeFeedItem()
        feed.setCachedFeed(cached)
        feed.setFeatured(feed.getIsCurrentlyFeatured())
        feed.setProgramId(programId)
        feed.setPublishedAt(feed.getAttributes().getPublishedAt())
        feed.setFilterType(filterType)
        feed.setFeedItemId(feedItemId)
        feed.setContentChanel(contentChanel)
        // For example, filterType "popular" and item id "42" give "popular_42", and a blank
        // filterType with channel "news" gives "news_42". A "welcome_video" feed uses programId in
        // place of the item id, for example "news_7", so its key depends on the program rather
        // than on the item.
        feed.setPrimaryKey(
            String.format(
                "%s_%s",
                if (filterType.isNullOrBlank()) contentChanel else filterType,
                if ("welcome_video".contentEquals(feed.getType())) programId else feedItemId
            )
        )
        return feed
    }

    @JvmStatic
    fun prepareFeeds(
        feeds: List<Feed>,
        cached: Boolean,
        filterType: String?,
        contentChanel: String?
    ): List<Feed> {
        // Read once, so every feed in the batch gets the same program id.
        val programId = SessionStore.getProgramId()
        for (feed in feeds) {
            prepareFeed(feed, cached, filterType, contentChanel, programId)
        }
        return feeds
    }

    fun copyFeed(feed: Feed): Feed {
        // Builds a separate Feed by serializing the input to JSON and parsing it back.
        return JsonUtils.fromJson(
            JsonUtils.toJson(feed),
            Feed::class.java
        )
    }

    fun incrementViewCount(feed: Feed): Feed {
        if (feed.getAttributes() != null) {
            if (feed.getAttributes().getReactionCounts() == null) {
                feed.getAttributes().setReactionCounts(ReactionCounts())
            }
            // A view is added only while the item is not yet marked viewed, so an item that is
            // already viewed keeps its count.
            if (!feed.getAttributes().getIsViewed()) {
                feed.getReactionCounts().setViews(getViewCount(feed) + 1)
            }
        }
        return feed
    }

    fun <T : Feed?> prepareFeedsWithFilter(feeds: List<T>, filterType: String?): List<T> {
        for (feed in feeds) {
            if (feed == null) continue
            feed.initializeFeedItem()
            feed.setFeatured(feed.getIsCurrentlyFeatured())
            feed.setProgramId(SessionStore.getProgramId())
            feed.setPublishedAt(feed.getAttributes().getPublishedAt())
            feed.setFilterType(filterType)
            val feedItemId = if (feed.getAttributes().getFeedItemId()
                    .isNullOrBlank()
            ) feed.getId() else feed.getAttributes().getFeedItemId()
            feed.setFeedItemId(feedItemId)
            // Here the key always uses filterType, even when it is null, and falls back to the
            // attributes' id rather than the feed id; for example, filter "saved" and attribute id
            // "9" give "saved_9".
            feed.setPrimaryKey(
                String.format(
                    "%s_%s",
                    filterType,
                    if (feed.getAttributes().getFeedItemId().isNullOrBlank()) feed.getAttributes().getId() else feed.getAttributes().getFeedItemId()
                )
            )
        }
        return feeds
    }

    fun prepareFeedForFilter(feed: Feed, filterType: String?): Feed {
        val programId = SessionStore.getProgramId()
        feed.initializeFeedItem()
        feed.setFeatured(feed.getIsCurrentlyFeatured())
        feed.setProgramId(programId)
        feed.setPublishedAt(feed.getAttributes().getPublishedAt())
        feed.setFilterType(filterType)
        val feedItemId = if (feed.getAttributes().getFeedItemId()
                .isNullOrBlank()
        ) feed.getId() else feed.getAttributes().getFeedItemId()
        feed.setFeedItemId(feedItemId)
        // An existing key is kept, so a feed already prepared under another filter or channel
        // keeps its original key.
        if (feed.getPrimaryKey().isNullOrBlank()) {
            feed.setPrimaryKey(
                String.format(
                    "%s_%s",
                    filterType,
                    if (feed.getAttributes().getFeedItemId().isNullOrBlank()) feed.getAttributes().getId() else feed.getAttributes().getFeedItemId()
                )
            )
        }
        return feed
    }

    fun updateLikeState(feed: Feed, liked: Boolean): Feed {
        if (feed.getAttributes() != null) {
            if (feed.getAttributes().getReactionCounts() == null) {
                feed.getAttributes().setReactionCounts(ReactionCounts())
            }
            var count: Int = getLikeCount(feed)
            // Liking adds one to the current count and unliking subtracts one; the current count
            // is 0 if the counts were just created above.
            count = if (liked) count + 1 else count - 1
            feed.getAttributes().getReactionCounts().setLikes(count)
            feed.getAttributes().setIsLiked(liked)
        }
        return feed
    }
}
