/*
 * Declares the reactive operations on a single feed item. Reads return a Single that emits the
 * Feed, while acknowledging, editing, sharing, liking, bookmarking and marking content viewed
 * return a Completable that signals only success or failure.
 */
package feed3;

import com.weldatra.advodroid.api.model.feed.Feed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * A contract for all the feed items actions such as like, share, bookmark.
 */
public interface FeedActions {
    Single<Feed> fetchFeed(String feedItemId, boolean hasTranslation);

    Completable acknowledgeFeed(Feed feed);

    Completable editFeed(Feed feed);

    Completable shareFeed(String feedItemId, String shareId);

    Single<Feed> getFeed(String feedItemId);

    Completable likeFeed(String feedItemId, boolean isLiked, Feed refreshCurrentFeed);

    Completable bookmarkFeed(String feedItemId, boolean isBookmarked, Feed refreshCurrrentFeed);

    Completable markContentViewed(String newsItemId);
}
