package analytics;

import android.content.Context;

import com.segment.analytics.Properties;
import com.weldatra.advodroid.WeldaTraApplication;

import java.util.Map;

import app.core.SessionStore;
import text.StringUtils;

/**
 * The app's analytics events: an event name ("ADV:...") with properties, sent to the Segment
 * instance that {@code WeldaTraApplication.initAnalytics()} sets up.
 */
public class Analytics {

    /** Starts an event on the application context. */
    public static AnalyticsBuilder builder() {
        return new AnalyticsBuilder(WeldaTraApplication.getInstance());
    }

    /** Same as {@link #builder()}. */
    public static AnalyticsBuilder event() {
        return builder();
    }

    /** Sends an event without properties. */
    public static void track(String eventName) {
        builder().track(eventName);
    }

    /** Sends an event without properties. */
    public static void trackEvent(String eventName) {
        track(eventName);
    }

    /** Sends a screen/tab load event without properties. */
    public static void trackLoad(String eventName) {
        track(eventName);
    }

    /** Sends a tap event without properties. */
    public static void trackTap(String eventName) {
        track(eventName);
    }

    /** Sends an event without properties. */
    public static void logEvent(String eventName) {
        track(eventName);
    }

    /** The location of a profile screen: the signed-in user's own profile or someone else's. */
    public static String profileLocation(String profileId) {
        return isOwnProfile(profileId) ? "personal_profile" : "public_profile";
    }

    /** Same as {@link #profileLocation(String)}, for the profile screen of {@code userId}. */
    public static String getSourceLocation(String userId) {
        return profileLocation(userId);
    }

    /** The location of a profile's recent-activity list. */
    public static String recentActivityLocation(String profileId) {
        return isOwnProfile(profileId) ? "personal_profile_recent_activity" : "public_profile_recent_activity";
    }

    private static boolean isOwnProfile(String profileId) {
        return StringUtils.isEmpty(profileId) || StringUtils.areEqual(profileId, SessionStore.getProfileId());
    }

    /** Collects the properties of one event and sends it with {@link #track(String)}. */
    public static class AnalyticsBuilder {

        private final Context context;
        private final Properties properties = new Properties();

        public AnalyticsBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public AnalyticsBuilder put(String key, Object value) {
            properties.putValue(key, value);
            return this;
        }

        /** Same as {@link #put(String, Object)}. */
        public AnalyticsBuilder param(String key, Object value) {
            return put(key, value);
        }

        /** Same as {@link #put(String, Object)}. */
        public AnalyticsBuilder add(String key, Object value) {
            return put(key, value);
        }

        /** Adds a tracking context (may be absent). */
        public AnalyticsBuilder putAll(Map<String, ?> values) {
            if (values != null) {
                properties.putAll(values);
            }
            return this;
        }

        /** Ends the property list; the event is sent with {@link #track(String)}. */
        public AnalyticsBuilder build() {
            return this;
        }

        /** Sends the event to Segment. */
        public void track(String eventName) {
            com.segment.analytics.Analytics.with(context).track(eventName, properties);
        }

        /** Same as {@link #track(String)}. */
        public void send(String eventName) {
            track(eventName);
        }
    }
}
