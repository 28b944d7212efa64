/*
 * Carousel card holding a feed and a list of follow-button binders for its channels. Its id comes
 * from the feed, its type is always "carousel", and the topic-or-channel choice comes from a
 * global feature flag.
 */
package app.photo.adapters;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import app.binding.FollowButtonBinder;

import app.feed.cards.CardModel;

import com.weldatra.advodroid.cache.CacheManager;

public class CarouselCard extends CardModel {
    public Feed feed;
    public List<FollowButtonBinder> channels;

    @Override
    public String getId() {
        return feed.getId();
    }

    @Override
    public String getCardType() {
        return "carousel";
    }


    @Override
    public Feed getFeed() {
        return feed;
    }

    public List<FollowButtonBinder> getChannels() {
        return this.channels;
    }

    public void setChannels(List<FollowButtonBinder> channels) {
        this.channels = channels;
    }

    /** Whether the carousel recommends topics (the program shows channels as topics) rather than channels. */
    public boolean isTopicCarousel() {
        // Reads the app-wide feature flag on each call, so every carousel card gives the same
        // answer and it can change between calls.
        return CacheManager.instance.getFeatureFlagCacheManager().isChannelsToTopicsEnabled();
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }
}
