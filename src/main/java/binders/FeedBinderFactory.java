package binders;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.feed2.FeedBinder;

/** Builds the model of a post's overflow menu. */
public final class FeedBinderFactory {

    private FeedBinderFactory() {
    }

    /** The overflow-menu model of {@code feed}, subtitled with the channels it was posted to. */
    public static FeedBinder create(Feed feed, String channelAttribution) {
        FeedBinder binder = new FeedBinder();
        binder.feed2 = feed;
        binder.feed = feed;
        binder.subtitle2 = channelAttribution;
        return binder;
    }
}
