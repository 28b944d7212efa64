/*
 * Response model holding engagements, each with channel, id, type and URL, plus a linked block of
 * share intents tied to programs; nothing has a setter or constructor, so values arrive only by
 * reflective field filling.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

public class EngagementResponse {
    private List<Engagement> engagements;
    /**
     * linked has no getter, so its share intents cannot be reached from outside this class.
     */
    private Linked linked;

    public List<Engagement> getEngagements() {
        return engagements;
    }

    public static class Linked {
        private List<ShareIntent> share_intents;

        public static class ShareIntent {
            private String channel;
            private String id;
            private String program_id;

            public String getChannel() {return channel;}
            public String getId() {return id;}
            public String getProgramId() { return  program_id;}
        }

    }

    public static class Engagement {
        private String channel;
        private String id;
        private String type;
        private String url;

        public String getChannel() { return channel; }
        public String getId() { return  id; }
        public String getType() { return type; }
        public String getUrl() { return url; }

        public static class Links {
            private String[] share_intents;
            public String[] getShareIntents() { return share_intents; }
        }
    }
}
