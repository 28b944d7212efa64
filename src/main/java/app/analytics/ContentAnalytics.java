/*
 * Builds and sends analytics events for content interactions such as views, clicks, bookmarks,
 * reactions, follows, menu taps and privacy changes. Each track method fills a fresh
 * AnalyticsBuilder, from a ContentEventData or from its own arguments, and sends it with
 * build().track(eventName). The class keeps no state of its own. It reads the session
 * (SessionStore) and CacheManager.instance, and fillChannelName writes the looked-up channel name
 * back into the caller's ContentEventData. shouldIncludeProfileId decides whether profile_id is
 * sent, and withError or getErrorDetails turn an ApiErrorResponse into the error_title and
 * status_code values.
 */
package app.analytics;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;

import api.ApiErrorResponse;
import app.core.SessionStore;
import text.StringUtils;
import analytics.Analytics;
import analytics.Analytics.AnalyticsBuilder;

/**
 * A utility library to hold the logic to deal with content events. More specifically,
 * to report content events to our analytics backend.
 */
public class ContentAnalytics {
    /**
     * Looks up the channel name in the cache by solsaRelId and stores whatever the cache returns
     * on data, replacing any name already set there. Callers run this before they read
     * getChannelName.
     */
    public static void fillChannelName(ContentEventData data) {
        data.setChannelName(CacheManager.instance.getChannelName(data.getSolsaRelId()));
    }

    /**
     * The title is the code of the first error when hasErrors() is true, and otherwise the numeric
     * statusCode as text (404 becomes "404"). The status text is the first detail's error string
     * of the first error when that string is non-empty. Otherwise it falls back to the localized
     * message, then to getMessage(), then to the literal "Server Error". The code relies on get(0)
     * existing whenever hasErrors() is true.
     */
    public static ContentEventData withError(ContentEventData data, ApiErrorResponse error) {
        //Add error title
        data.setErrorTitle(error.hasErrors() ? error.getErrors().get(0).getCode() : String.valueOf(error.statusCode));

        //Add status code
        data.setStatusCode(error.hasErrors() && error.getErrors().get(0).getDetails() != null && !error.getErrors().get(0).getDetails().isEmpty() && StringUtils.isNotEmpty(error.getErrors().get(0).getDetails().get(0).getError())
                ? error.getErrors().get(0).getDetails().get(0).getError()
                : error.getLocalizedMessage() == null
                    ? error.getMessage() == null
                        ? "Server Error"
                        : error.getMessage()
                    : error.getLocalizedMessage());

        // Returns the same instance it was given, so a call can be chained into sendEvent.
        return data;
    }

    /**
     * Uses the same derivation as withError but returns the two strings without touching any event
     * data.
     */
    public static String[] getErrorDetails(ApiErrorResponse error) {
        String errorTitle = error.hasErrors() ? error.getErrors().get(0).getCode() : String.valueOf(error.statusCode);
        //Add status code
        String statusCode = error.hasErrors() && error.getErrors().get(0).getDetails() != null && !error.getErrors().get(0).getDetails().isEmpty() && StringUtils.isNotEmpty(error.getErrors().get(0).getDetails().get(0).getError())
                ? error.getErrors().get(0).getDetails().get(0).getError()
                : error.getLocalizedMessage() == null
                ? error.getMessage() == null
                ? "Server Error"
                : error.getMessage()
                : error.getLocalizedMessage();

        // The order matters: trackErrorEvent reads index 0 as error_title and index 1 as
        // status_code.
        return new String[]{errorTitle, statusCode};
    }

    // A non-empty profile id is attached on channel, bookmark, activity and profile locations,
    // or whenever it is not the current user's own profile id.
    public static boolean shouldIncludeProfileId(String location, String profileId) {
        // The final isNotEmpty check means an empty profileId is never sent, whatever the
        // location. Worked example: location "feed" with profileId equal to the session's id,
        // ignoring case, gives false. The same location with another user's id gives true.
        // Location "bookmarks" with a non-empty id gives true.
        return (StringUtils.equalsIgnoreCase(location, "channel")
                || StringUtils.equalsIgnoreCase(location, "channel_explore")
                || StringUtils.equalsIgnoreCase(location, "bookmarks")
                || StringUtils.equalsIgnoreCase(location, "personal_profile_bookmark")
                || StringUtils.equalsIgnoreCase(location, "public_profile_recent_activity")
                || StringUtils.equalsIgnoreCase(location, "personal_profile_recent_activity")
                || StringUtils.equalsIgnoreCase(location, "recent_activity")
                || StringUtils.equalsIgnoreCase(location, "public_profile")
                || StringUtils.equalsIgnoreCase(location, "personal_profile")
                || !StringUtils.equalsIgnoreCase(profileId, SessionStore.getProfileId()))
                && StringUtils.isNotEmpty(profileId);
    }

    /**
     * Generic sender used directly and by the privacy methods. It sends only when data carries an
     * event name.
     */
    public static void sendEvent(ContentEventData data) {
        AnalyticsBuilder builder = Analytics.builder();

        // The content keys, featured included, are sent only when both ids are non-empty. If
        // either is missing, none of the three keys is sent.
        if (StringUtils.isNotEmpty(data.getContentId()) && StringUtils.isNotEmpty(data.getFeedItemId())) {
            builder.put("content_id", data.getContentId());
            builder.put("feed_item_id", data.getFeedItemId());
            builder.put("featured", data.isFeatured());
        }

        // This must run before the content_channel_name put below, which reads the name it stores.
        fillChannelName(data);

        builder.put("location", data.getLocation());
        builder.put("content_channel_id", data.getSolsaRelId());
        builder.put("content_channel_name", data.getChannelName());
        // The check is case-sensitive and matches only "profile" exactly. Any other location,
        // including "personal_profile", still gets position.
        if (!StringUtils.equals(data.getLocation(), "profile")) {
            builder.put("position", data.getPosition());
        }

        if (shouldIncludeProfileId(data.getLocation(), data.getProfileId())) {
            builder.put("profile_id", data.getProfileId());
        }

        // Error fields are sent only when set, for example by withError or the privacy error
        // methods.
        if (data.getErrorTitle() != null) builder.put("error_title", data.getErrorTitle());
        if (data.getStatusCode() != null) builder.put("status_code", data.getStatusCode());

        // With a null event name nothing is tracked, although fillChannelName has already changed
        // data.
        if (data.getEventName() != null) {
            builder.build().track(data.getEventName());
        }

    }

    /**
     * Skips keys whose value StringUtils.isEmpty treats as empty, so the event carries no blank
     * property.
     */
    public static void addIfNotEmpty(String key, String value, AnalyticsBuilder builder) {
        if (!StringUtils.isEmpty(value)) {
            builder.put(key, value);
        }
    }

    /**
     * The location argument is sent under "type", not "location".
     */
    public static void trackAcknowledge(String contentId, String feedItemId, String location) {
        /* Loading Context Params */
        WeldaTraApplication.getInstance();

        // program_membership_id and brand_id come from the session and the program data cache. The
        // same pair is added by the other builder chains that call getInstance() first.
        Analytics.builder()
                .put("program_membership_id", SessionStore.getMembershipId())
                .put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString())
                .put("content_id", contentId)
                .put("feed_item_id", feedItemId)
                .put("type", location)
                .build()
                .track("ADV:ContentCard:Acknowledge:tap");
    }

    /**
     * viewedTime goes out unchanged as article_view_duration under the "ADV:post:open" event.
     */
    public static void trackArticleViewDuration(String contentId, float viewedTime) {
        WeldaTraApplication.getInstance();
        Analytics.builder()
                .put("program_membership_id", SessionStore.getMembershipId())
                .put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString())
                .put("content_id", contentId)
                .put("article_view_duration", viewedTime)
                .build()
                .track("ADV:post:open");
    }

    /**
     * startOrStop and the scroll count are sent as given. No range or value check is made.
     */
    public static void trackArticleScroll(String contentId, String startOrStop, int numberOfScrolls) {
        WeldaTraApplication.getInstance();
        Analytics.builder()
                .put("program_membership_id", SessionStore.getMembershipId())
                .put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString())
                .put("content_id", contentId)
                .put("article_scroll_start_stop", startOrStop)
                .put("article_scroll_numbers", numberOfScrolls)
                .build()
                .track("ADV:post:scroll");
    }

    /**
     * Channel fields are sent only for the "channel", "personal_profile" and "public_profile"
     * locations, compared ignoring case.
     */
    public static void trackBookmark(boolean isAdd,
                                      String followLocation,
                                      String solsaRelId,
                                      String channelName,
                                      String contentId,
                                      String feedItemId,
                                      String position,
                                      String profileId,
                                      boolean featured,
                                      String defaultChannelName) {
        AnalyticsBuilder builder = Analytics.builder();

        builder.put("location", followLocation);
        //If location is channel or profile include channel id and channel name if available.
        if (StringUtils.equalsIgnoreCase(followLocation, "channel")
                || StringUtils.equalsIgnoreCase(followLocation, "personal_profile")
                || StringUtils.equalsIgnoreCase(followLocation, "public_profile")) {
            // content_channel_id is put even when empty. The name is added only when the id is
            // non-empty.
            builder.put("content_channel_id", solsaRelId);

            if (StringUtils.isNotEmpty(solsaRelId)) {
                // A blank channelName falls back to defaultChannelName. Only the local parameter
                // is reassigned.
                channelName = StringUtils.isBlank(channelName) ? defaultChannelName : channelName;
                builder.put("content_channel_name", channelName);
            }
        }

        builder.put("content_id", contentId);
        builder.put("feed_item_id", feedItemId);

        builder.put("featured", featured);

        if (shouldIncludeProfileId(followLocation, profileId)) builder.put("profile_id", profileId);

        // isAdd alone chooses between the bookmark and unbookmark event names.
        String eventName = isAdd ? "ADV:Bookmark:tap" : "ADV:Unbookmark:tap";

        builder.build().track(eventName);
    }

    /**
     * Unlike sendEvent, content_id and feed_item_id are put even when empty.
     */
    public static void trackContentClick(ContentEventData data) {
        AnalyticsBuilder builder = Analytics.builder();
        builder.put("content_id", data.getContentId());
        builder.put("feed_item_id", data.getFeedItemId());

        builder.put("featured", data.isFeatured());

        // This changes the caller's data, replacing its channel name with the cached one.
        fillChannelName(data);

        builder.put("location", data.getLocation());

        if (!StringUtils.equalsIgnoreCase(data.getEventName(), "ADV:ContentCard:Likes:seeall")
                || !StringUtils.equalsIgnoreCase(data.getEventName(), "ADV:ContentCard:Likes:Profile:tap")) {
            // Through addIfNotEmpty, an empty solsaRelId or looked-up name leaves that channel key
            // out.
            addIfNotEmpty("content_channel_id", data.getSolsaRelId(), builder);
            addIfNotEmpty("content_channel_name", data.getChannelName(), builder);
        }

        // A position of "-1", compared as text, means no position: "3" is sent, while "-1" omits
        // the key.
        if (!StringUtils.equalsIgnoreCase(data.getPosition(), String.valueOf(-1))) {
            builder.put("position", data.getPosition());
        }

        if (shouldIncludeProfileId(data.getLocation(), data.getProfileId())) builder.put("profile_id", data.getProfileId());

        builder.build().track(data.getEventName());
    }

    /**
     * Resolves the channel id and profile id from data, then passes everything to trackView.
     */
    public static void trackViewEvent(ContentEventData data, boolean isViewedBefore) {
        String channelId = null;
        String eventName = data.getEventName();

        // A substring match, so both "channel" and "channel_explore" pass the channel id and other
        // locations pass null.
        if (StringUtils.contains(data.getLocation(), "channel")) {
            channelId = data.getSolsaRelId();
        }
        // A null profile id is replaced by the session's own id. At a location such as "feed",
        // shouldIncludeProfileId then finds the ids equal and leaves profile_id out.
        trackView(isViewedBefore, data.getLocation(), data.getContentId(), data.getFeedItemId(), data.getPosition(), channelId,
                data.getProfileId() == null ? SessionStore.getProfileId() : data.getProfileId(), eventName, data.isFeatured());
    }

    public static void trackView(boolean isViewedBefore,
                                 String viewType,
                                 String contentId,
                                 String feedItemId,
                                 String position,
                                 String channelId,
                                 String profileId,
                                 String eventName,
                                 boolean featured) {
        AnalyticsBuilder builder = Analytics.builder();
        // The boolean is sent as 1 or 0.
        builder.put("already_viewed", isViewedBefore ? 1 : 0);
        builder.put("location", viewType);
        builder.put("content_id", contentId);

        // Channel fields are skipped when the id is empty or equals the program's default
        // solsaRelId, ignoring case. The name is looked up here from the cache, not read from any
        // event data.
        if (StringUtils.isNotEmpty(channelId)
                && !StringUtils.equalsIgnoreCase(channelId, CacheManager.instance.getProgramDataCacheManager().getDefaultSolsaRelId())) {
            builder.put("content_channel_id", channelId);
            builder.put("content_channel_name",
                    CacheManager.instance.getChannelName(channelId));
        }

        builder.put("feed_item_id", feedItemId);

        builder.put("position", position);
        builder.put("featured", featured);

        if (shouldIncludeProfileId(viewType, profileId)) builder.put("profile_id", profileId);

        builder.build().track(eventName);
    }

    public static void trackReaction(ContentEventData data) {
        AnalyticsBuilder builder = Analytics.builder();

        // As in sendEvent, the content keys are sent only when both ids are non-empty.
        if (StringUtils.isNotEmpty(data.getContentId()) && StringUtils.isNotEmpty(data.getFeedItemId())) {
            builder.put("feed_item_id", data.getFeedItemId());
            builder.put("content_id", data.getContentId());
            builder.put("featured", data.isFeatured());
        }

        // When the id passes the check but StringUtils.isBlank still judges it blank, the
        // session's profile id is sent instead.
        if(shouldIncludeProfileId(data.getLocation(), data.getProfileId()))
        builder.put("profile_id", StringUtils.isBlank(data.getProfileId()) ? SessionStore.getProfileId() : data.getProfileId());

        // This runs before the channel block, so the blank-name fallback below re-queries the
        // cache only when the stored lookup came back blank.
        fillChannelName(data);

        // Channel fields are sent only for the exact location "channel", ignoring case. The id is
        // put even when empty, and the name only when the id is non-empty.
        if (StringUtils.equalsIgnoreCase(data.getLocation(), "channel")) {
            builder.put("content_channel_id", data.getSolsaRelId());
            if (!StringUtils.isEmpty(data.getSolsaRelId()))
                builder.put("content_channel_name",
                        StringUtils.isBlank(data.getChannelName())
                                ? CacheManager.instance.getChannelName(data.getSolsaRelId())
                                : data.getChannelName());
        }

        builder.put("location", data.getLocation());
        if (!StringUtils.equalsIgnoreCase(data.getPosition(), String.valueOf(-1))) {
            builder.put("position", data.getPosition());
        }

        // The reaction and error fields are put without null checks, unlike in sendEvent.
        builder.put("reaction_type", data.getReactionType());
        builder.put("reaction_count", data.getReactionCount());

        builder.put("error_title", data.getErrorTitle());
        builder.put("status_code", data.getStatusCode());
        builder.build().track(data.getEventName());
    }

    /**
     * Every field is put as given. Only profile_id passes through shouldIncludeProfileId, and
     * isFollow picks the event name.
     */
    public static void trackFollowChannel(String channelId, String channelName, boolean isFollow, String location, String position, String profileId) {
        AnalyticsBuilder builder = Analytics.builder();
        builder.put("content_channel_name", channelName);
        builder.put("content_channel_id", channelId);
        builder.put("location", location);
        builder.put("position", position);

        if(shouldIncludeProfileId(location, profileId)) builder.put("profile_id", profileId);

        builder.build().track(isFollow ? "ADV:Channel:follow" : "ADV:Channel:unfollow");
    }

    /**
     * The location is fixed to "organization_menu". Error fields are added only when data carries
     * them.
     */
    public static void trackOrganizationMenuLink(ContentEventData data) {
        AnalyticsBuilder builder = Analytics.builder();
        builder.put("location", "organization_menu");
        builder.put("destination", data.getDestination());
        builder.put("trackable_url", data.getTrackableUrl());
        if (data.getErrorTitle() != null) builder.put("error_title", data.getErrorTitle());
        if (data.getStatusCode() != null) builder.put("status_code", data.getStatusCode());

        builder.build().track(data.getEventName());
    }

    /**
     * profile_id is put without the shouldIncludeProfileId check, with a fixed location and event
     * name.
     */
    public static void trackLikeProfile(ContentEventData data) {
        AnalyticsBuilder builder = Analytics.builder();
        builder.put("content_id", data.getContentId());
        builder.put("feed_item_id", data.getFeedItemId());
        builder.put("featured", data.isFeatured());
        builder.put("position", data.getPosition());

        builder.put("profile_id", data.getProfileId());
        builder.put("location", "likes");

        builder.build().track("ADV:Likes:Profile:tap");
    }

    /**
     * menuTitle is sent as "section" and linkTapped as "link".
     */
    public static void trackMenuTabItem(String linkTapped, String menuTitle) {
        WeldaTraApplication.getInstance();

        Analytics.builder()
                .put("program_membership_id", SessionStore.getMembershipId())
                .put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString())
                .put("section", menuTitle)
                .put("link", linkTapped)
                .build()
                .track("ADV:MenuTab:MenuItem:tap");
    }

    /**
     * Builds data for the "personal_profile" location with the session's profile id. Because that
     * location is in the shouldIncludeProfileId list, sendEvent sends the id whenever it is
     * non-empty.
     */
    public static void trackPrivacyOptOutError(String errorTitle, String statusCode) {
        ContentEventData data = new ContentEventData("personal_profile", "ADV:Profile:Settings:PrivacyOptOut:error", SessionStore.getProfileId());
        // Both setters must run before sendEvent, which reads the error fields only at send time.
        data.setStatusCode(statusCode);
        data.setErrorTitle(errorTitle);
        sendEvent(data);
    }

    /**
     * Same path as the error variant, without error fields.
     */
    public static void trackPrivacyOptOutSuccess() {
        ContentEventData data = new ContentEventData("personal_profile", "ADV:Profile:Edit:PrivacyOptOut:success", SessionStore.getProfileId());
        sendEvent(data);
    }

    /**
     * Mirrors trackPrivacyOptOutError with the opt-in error event name.
     */
    public static void trackPrivacyOptInError(String errorTitle, String statusCode) {
        ContentEventData data = new ContentEventData("personal_profile", "ADV:Profile:Settings:PrivacyOptIn:error", SessionStore.getProfileId());
        data.setStatusCode(statusCode);
        data.setErrorTitle(errorTitle);
        sendEvent(data);
    }

    /**
     * Mirrors trackPrivacyOptOutSuccess with the opt-in success event name.
     */
    public static void trackPrivacyOptInSuccess() {
        ContentEventData data = new ContentEventData("personal_profile", "ADV:Profile:Edit:PrivacyOptIn:success", SessionStore.getProfileId());
        sendEvent(data);
    }

    /**
     * Sends only the session's profile id, with no shouldIncludeProfileId check.
     */
    public static void trackProfileEvent(String eventName) {
        Analytics.builder()
                .put("profile_id", SessionStore.getProfileId())
                .build().track(eventName);
    }

    public static void trackLocationEvent(ContentEventData data, String prefix) {
        AnalyticsBuilder builder = Analytics.builder();
        // The prefix is prepended to the location that is sent (prefix "public_" plus location
        // "profile" gives "public_profile"). The profile check below still uses the location
        // without the prefix.
        builder.put("location", StringUtils.isEmpty(prefix) ? data.getLocation() : prefix + data.getLocation());
        builder.put("content_channel_id", data.getSolsaRelId());

        // Must run before content_channel_name is read on the next put.
        fillChannelName(data);

        builder.put("content_channel_name", data.getChannelName());
        builder.put("position", data.getPosition());

        if (shouldIncludeProfileId(data.getLocation(), data.getProfileId())) builder.put("profile_id", data.getProfileId());

        builder.build().track(data.getEventName());
    }

    /**
     * Passes through trackEventWithLocation to trackEventWithError with null error fields.
     */
    public static void trackOrganizationMenu(String evenName) {
        trackEventWithLocation(evenName, "organization_menu");
    }

    public static void trackEventWithLocation(String eventName, String location) {
        trackEventWithError(eventName, location, null, null);
    }

    /**
     * error_title and status_code are put even when null.
     */
    public static void trackEventWithError(String eventName, String location, String errorTitle, String statusCode) {

        /* Loading Context Params */
        WeldaTraApplication.getInstance();

        Analytics.builder()
                .put("program_membership_id", SessionStore.getMembershipId())
                .put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString())
                .put("location", location)
                .put("error_title", errorTitle)
                .put("status_code", statusCode)
                .build()
                .track(eventName);
    }

    /**
     * For example, a response with no errors, statusCode 500 and a null localized message and
     * message gives "500" and "Server Error".
     */
    public static void trackErrorEvent(String eventName, String location, ApiErrorResponse error) {
        String[] details = getErrorDetails(error);
        trackEventWithError(eventName, location, details[0], details[1]);
    }
}
