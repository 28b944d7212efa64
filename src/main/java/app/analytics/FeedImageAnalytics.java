/*
 * Sends two analytics events for image content in a feed, a detail view and a tap on a multi-image
 * card. Both record the feed's content id and feed item id together with the position the caller
 * passes in.
 */
package app.analytics;

import com.weldatra.advodroid.api.model.feed.Feed;

import analytics.Analytics;

public class FeedImageAnalytics {
    public static void trackImageDetailView(Feed feed, int position) {
        Analytics.builder()
                .put("content_id", feed.getId())
                .put("feed_item_id", feed.getFeedItemId())
                .put("position", position)
                .track("ADV:ImageContent:Detail:view");
    }

    /**
     * Same attributes as trackImageDetailView; only the event name differs.
     */
    public static void trackMultiImageTap(Feed feed, int position) {
        Analytics.builder()
                .put("content_id", feed.getId())
                .put("feed_item_id", feed.getFeedItemId())
                .put("position", position)
                .track("ADV:ContentCard:multiimage:tap");
    }
}
