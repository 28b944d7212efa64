/*
 * Turns a deeplink Route into an analytics event. trackDeeplink first maps the route type and id
 * to a location string with resolveLocation, then buildParams adds channel, profile, membership
 * and brand attributes chosen by that location, and the event is sent under the name carried by
 * the DeeplinkSource. trackContentRead sends a separate content-read event that uses the route's
 * origin as its location instead.
 */
package app.analytics;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.HashMap;
import java.util.Map;

import app.core.SessionStore;
import app.route.Route;
import text.StringUtils;
import analytics.Analytics;

/**
 * A utility library to hold the logic to deal with deeplink analytics events.
 */
public class DeeplinkAnalytics {

    /**
     * Keys off the string that resolveLocation produces, so the two must agree on spellings such
     * as "channel", "personal_profile" and "public_profile".
     */
    public static Map<String, String> buildParams(String location, Route route) {
        Map<String, String> params = new HashMap<>();
        WeldaTraApplication.getInstance();
        if (StringUtils.equalsIgnoreCase(location, "channel")) {
            final String channelName = CacheManager.instance.getChannelName(route.getId());
            params.put("content_channel_id", route.getId());
            // The channel id is always added for a channel location, but the name is added only
            // when the cache returns one.
            if (channelName != null) {
                params.put("content_channel_name", channelName);
            }
        }

        // A personal profile takes the id of the signed-in session, while a public profile takes
        // the id carried in the route.
        if (StringUtils.equalsIgnoreCase(location, "personal_profile")) {
            params.put("profile_id", SessionStore.getProfileId());
        } else if (StringUtils.equalsIgnoreCase(location, "public_profile")) {
            params.put("profile_id", route.getId());
        }

        // Membership and brand are added for every location, including ones that match none of the
        // checks above.
        params.put("program_membership_id", SessionStore.getMembershipId());
        params.put("brand_id",
                CacheManager.instance.getProgramDataCacheManager().getBrandIdString());

        return params;
    }

    /**
     * Example: a PROFILE route with an empty id gives "personal_profile", and with an id gives
     * "public_profile"; a POST route with an id opened from EMAIL gives "email_deeplink".
     */
    public static String resolveLocation(Route route, DeeplinkSource source) {
        String location;
        switch (route.getType()) {
            case ACTIVITIES:
                location = "recent_activity";
                break;
            case PROFILE:
                location = StringUtils.isEmpty(route.getId()) ? "personal_profile" : "public_profile";
                break;
            case POST:
                location = StringUtils.isEmpty(route.getId()) ? "personalized_feed" : source.location;
                break;
            case EXPLORE:
                // An EXPLORE route with no id falls back to its lowercased type name; with an id
                // it is treated as a channel, so buildParams adds the channel attributes.
                location = StringUtils.isEmpty(route.getId()) ? route.getType().toString().toLowerCase() : "channel";
                break;
            case MENU:
                location = "organization_menu";
                break;
            default:
                location = route.getType().toString().toLowerCase();
                break;
        }
        return location;
    }

    public static void trackDeeplink(Route route, DeeplinkSource source) {
        // Location is resolved first because buildParams needs it to choose which extra attributes
        // to add.
        String location = resolveLocation(route, source);
        String tok = route.getToken();

        Analytics.builder()
                .put("location", location)
                .put("tok", tok)
                .put("content_id", route.getId())
                .putAll(buildParams(location, route))
                .track(source.eventName);
    }

    /**
     * The location here is the route's origin as stored on the route and is not passed through
     * resolveLocation.
     */
    public static void trackContentRead(Route route, String feedId) {
        Analytics.builder()
                .put("location", route.getOrigin())
                .put("content_id", route.getId())
                .put("tok", route.getToken())
                .put("feed_item_id", feedId)
                .track("ADV:ContentCard:read");
    }

    public enum DeeplinkSource {
        EMAIL("ADV:DeeplinkEmail:open", "email_deeplink"),
        PUSH_NOTIFICATION("ADV:DeeplinkPush:open", "push_deeplink");

        public final String location;
        public final String eventName;

        /**
         * The constructor takes the event name first and the location second, the reverse of the
         * field declarations.
         */
        DeeplinkSource(String eventName, String location) {
            this.eventName = eventName;
            this.location = location;
        }
    }
}
