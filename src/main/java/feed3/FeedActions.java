package feed3;

import com.weldatra.advodroid.api.model.feed.Feed;

import uk.b_2;
import uk.p_2;

/**
 * A contract for all the feed items actions such as like, share, bookmark.
 */
public interface FeedActions {
    p_2<Feed> fetchFeed(String feedItemId, boolean hasTranslation);

    b_2 acknowledgeFeed(Feed feed);

    b_2 editFeed(Feed feed);

    b_2 shareFeed(String feedItemId, String shareId);

    p_2<Feed> getFeed(String feedItemId);

    b_2 likeFeed(String feedItemId, boolean isLiked, Feed refreshCurrentFeed);

    b_2 bookmarkFeed(String feedItemId, boolean isBookmarked, Feed refreshCurrrentFeed);

    b_2 markContentViewed(String newsItemId);
}
