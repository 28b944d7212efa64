/*
 * Sends question analytics events, adding the current program membership id and the brand id taken
 * from the program data cache. trackQuestion is a shortcut that calls trackQuestionAt with a null
 * question id.
 */
package app.analytics;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;

import app.core.SessionStore;
import analytics.Analytics;

public class QuestionAnalytics {
    public static void trackQuestion(String eventName, String location) {
        trackQuestionAt(null, eventName, location);
    }

    /**
     * Membership and brand are looked up again on each call, so the event carries whatever values
     * are current when it is sent.
     */
    public static void trackQuestionAt(String questionId, String eventName, String location) {
        WeldaTraApplication.getInstance();

        final String membershipID = SessionStore.getMembershipId();
        final String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();

        Analytics.builder()
                .put("location", location)
                .put("program_membership_id", membershipID)
                .put("brand_id", brandId)
                .put("question_id", questionId)
                .track(eventName);
    }
}
