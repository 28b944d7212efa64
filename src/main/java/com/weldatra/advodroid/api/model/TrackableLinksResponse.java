/*
 * Parses a list of trackable links, each pairing a shortened URL with a uniquified form of the
 * original URL.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

public class TrackableLinksResponse {
    /**
     * Has no initializer or setter, so it is null when the key is missing.
     */
    private List<TrackableLink> trackable_links;
    public List<TrackableLink> getTrackableLinks() { return trackable_links; }
    public static class TrackableLink {
        private String short_url;
        private String uniquified_original_url;
        public String getShortUrl() { return short_url; }
        public String getUniquifiedOriginalUrl() { return uniquified_original_url; }
    }
}
