package analytics;

import com.segment.analytics.Analytics;
import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Access to the app's Segment client, which the application sets up at start ({@code initAnalytics}).
 */
public final class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /** The Segment client that events are tracked with. */
    public Analytics getTracker() {
        return Analytics.with(WeldaTraApplication.getInstance());
    }
}
