/*
 * Immutable request body that ties one feed item and one program to a list of engagements. Each
 * engagement names a content channel and its share intents, and each share intent pairs a
 * trackable URL with a channel.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

public class EngagementRequest {
    /**
     * The lists are stored as passed, with no copy, so later changes to the caller's list show
     * through here.
     */
    private final List<RequestEngagement> engagements;
    private final String feed_item_id;
    private final String program;

    public EngagementRequest(List<RequestEngagement> engagements, String feed_item_id, String program) {
        this.engagements = engagements;
        this.feed_item_id = feed_item_id;
        this.program = program;
    }

    public List<RequestEngagement> getEngagements() {
        return engagements;
    }

    public String getFeedItemId() {
        return feed_item_id;
    }

    public String getProgram() {
        return program;
    }

    /**
     * No getters are defined on this class or on ShareAttribute, so their values cannot be read
     * back through their own API once constructed.
     */
    public static class RequestEngagement {
        private final String content_channel_id;
        private final List<ShareAttribute> share_intents_attributes;

        public RequestEngagement(String content_channel_id, List<ShareAttribute> share_intents_attributes) {
            this.content_channel_id = content_channel_id;
            this.share_intents_attributes = share_intents_attributes;
        }

        public static class ShareAttribute {
            private final String trackable_url;
            private final String channel;

            public ShareAttribute(String trackable_url, String channel) {
                this.trackable_url = trackable_url;
                this.channel = channel;
            }
        }
    }
}
