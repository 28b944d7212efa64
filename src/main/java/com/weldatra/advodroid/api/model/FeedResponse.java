/*
 * Wraps a list of feed items and its paging or count metadata from a feed-style response, then
 * prepares each item through process.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

import api.Processable;

public class FeedResponse implements Processable {

    /**
     * When parsing, any of the four alternate keys fills this list as well as feed; when
     * serializing, it is always written as feed.
     */
    @SerializedName(value = "feed", alternate = {"contents", "submissions", "data"})
    private List<Feed> feedItems = null;

    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Only null counts as invalid; an empty list passes, so a response with zero items is valid.
     */
    public boolean isValidFeedResponse() {
        return feedItems != null;
    }

    /**
     * Initializes every received feed item.
     */
    @Override
    public void process() {
        // It walks whatever list is set when called, so items from a later setFeedItems are not
        // initialized until process runs again.
        if (feedItems != null && !feedItems.isEmpty()) {
            for (Feed item : feedItems) {
                item.initializeFeedItem();
            }
        }
    }
}
