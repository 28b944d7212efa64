/*
 * Turns biometric setup events into analytics calls, and every call ends in trackWithDetails. The
 * two event handlers pick an event name from the event's stage, and a stage they do not list sends
 * nothing. trackSimple and trackWithError fill in defaults and pass the event on. trackWithDetails
 * then reads the current user, program membership and brand from shared session and cache state
 * before sending.
 */
package app.analytics;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceMiriFenEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;

import common.StringHelper;
import app.core.SessionStore;
import model.ProfileRecord;
import analytics.Analytics;

public class AnalyticsEventTracker {

    /**
     * Some setup stages share one name: fingerprint setup and keyguard setup both send the enable
     * event.
     */
    public static void trackMiriFen(DeviceMiriFenEvent event, String section) {
        String eventName = null;

        switch (event.getCurrentStage()) {
            case SESSION_GUARD_PROMPT_DISPLAY:
                eventName = "ADV:BiometricPrompt:display";
                break;

            case FINGERPRINT_LOGIN_SETUP:
            case KEYGUARD_LOGIN_SETUP:
                eventName = "ADV:BiometricPrompt:enable";
                break;

            case SESSION_GUARD_REMIND_LATER:
                eventName = "ADV:BiometricPrompt:remindlater";
                break;

            case SESSION_GUARD_NO_THANKS:
                eventName = "ADV:BiometricPrompt:no";
                break;

        }

        // eventName stays null for any stage without a case, so this check skips tracking instead
        // of sending a null name.
        if (StringHelper.isNotEmpty(eventName)) {
            trackSimple(eventName, section);
        }

    }

    public static void trackFingerprint(FingerprintVerificationEvent event, String section) {
        switch (event.getCurrentStage()) {
            case FINGERPRINT_CANCEL:
                trackSimple("ADV:BiometricEnable:cancel", section);
                break;
            case FINGERPRINT_SUCCESS:
                trackSimple("ADV:BiometricEnable:success", section);
                break;
            // Errors pass -1 as the status code, and trackWithDetails drops only 0, so the event
            // carries status_code "-1" next to an error_title such as "timeout".
            case FINGERPRINT_FAIL:
                trackWithDetails("ADV:BiometricEnable:error", section, "fingerprint_nomatch", -1);
                break;
            case FINGERPRINT_TIMEOUT:
                trackWithDetails("ADV:BiometricEnable:error", section, "timeout", -1);
                break;
            case FINGERPRINT_LOCKOUT:
                trackWithDetails("ADV:BiometricEnable:error", section, "too_many_tries", -1);
                break;
        }
    }

    /**
     * Sends with no error and a status code of 0, so neither error_title nor status_code is added.
     */
    public static void trackSimple(String eventName, String section) {
        trackWithError(eventName, section, null);
    }

    public static void trackWithError(String eventName, String section, String error) {
        trackWithDetails(eventName, section, error, 0);
    }

    /**
     * Optional keys go in first and the fixed keys last; advocate_id is added only when cached
     * user data exists.
     */
    public static void trackWithDetails(String eventName, String section, String error, int statusCode) {
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(context);
        String programMembershipId = SessionStore.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        ProfileRecord userDetailsModel = CacheManager.instance.getUserData();

        if (userDetailsModel != null) {
            builder.put("advocate_id", userDetailsModel.getId());
        }

        if (StringHelper.isNotEmpty(error)) {
            builder.put("error_title", error);
        }

        // Zero means no status, which is what trackWithError passes; any other value, including
        // -1, is sent as text.
        if (statusCode != 0) {
            builder.put("status_code", String.valueOf(statusCode));
        }

        builder
                .put("location", section)
                .put("context", "touch")
                .put("program_membership_id", programMembershipId)
                .put("brand_id", brandId)
                .track(eventName);
    }
}
