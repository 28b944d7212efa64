/*
 * Builds and sends analytics events for assistant, search, notification and resource screens
 * through the Analytics builder. Methods that take a section string route on "assistant" or
 * "search", compared without regard to case, and any other section sends nothing. Carousel methods
 * then choose an event name from the item type and skip types that have no case. Tracking context
 * maps from buttons, cards and results are merged into the event properties. Card views go to an
 * impression listener instead of being sent directly.
 */
package app.analytics;

import android.view.View;

import com.segment.analytics.Properties;
import com.segment.analytics.ValueMap;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;

import app.assistant.model2.AssistantItem;
import common.StringHelper;
import impressions.GenericVisibilityTracker.ImpressionListener;
import impressions.GenericVisibilityTracker.PendingImpression;
import app.assistant.model.AssistantCard;
import app.assistant.model.NotificationCard;
import app.assistant.model.PollOption;
import app.assistant.model.ResourceCard;
import app.assistant.model.ServiceCard;
import analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class AssistantAnalytics {

    /**
     * The query itself is used as the event name, with location fixed to "search"; trackLoad
     * relies on this to send its load events.
     */
    public static void trackSearch(String query) {
        Analytics.builder()
                .put("location", "search")
                .track(query);
    }

    public static void trackLocation(String location, String eventName) {
        Analytics.builder()
                .put("location", location)
                .track(eventName);
    }

    /**
     * Only the "search" and "assistant" sections map to an event name; any other section leaves it
     * null and nothing is sent.
     */
    public static void trackButtonTap(ApiButtonModel button, String section) {
        String eventName = null;
        if (StringHelper.areEqual(section, "search")) {
            eventName = "ADV:Search:Category:tap";
        } else if (StringHelper.areEqual(section, "assistant")) {
            eventName = "ADV:Assistant:CommandCarousel:tap";
        }

        if (eventName !=  null) {
            Analytics.builder()
                    .putAll(button.getTrackingContext())
                    .track(eventName);
        }
    }

    /**
     * A null result stops tracking here, and the helpers below read item.result without checking
     * it, so direct callers of those public helpers must ensure the same.
     */
    public static void trackCarouselTap(AssistantItem item, String section, int currentPosition) {
        if (item.result == null) {
            return;
        }

        if ("assistant".equalsIgnoreCase(section)) {
            trackAssistantCarouselTap(item, currentPosition);
        } else if ("search".equalsIgnoreCase(section)) {
            trackSearchCarouselTap(item);
        }
    }

    /**
     * Position is put before the result's tracking context is merged, so a "position" key in that
     * context replaces the carousel position.
     */
    public static void trackAssistantCarouselTap(AssistantItem item, int currentPosition) {
        String eventName = null;
        ValueMap context = new Properties();
        context.put("position", currentPosition);
        if (item.result.trackingContext != null) {
            context.putAll(item.result.trackingContext);
        }

        // Types without a case, such as PROFILE or VIEW_ALL, leave eventName null and nothing is
        // sent, even though the context is already built.
        switch (item.type) {
            case CHANNEL:
                eventName = "ADV:Assistant:ChannelCard:tap";
                break;
            case CONTENT:
                eventName = "ADV:Search:ContentCarousel:tap";
                break;
            case LINK:
                eventName = "ADV:Assistant:CommandLinkResponse:click";
                break;
            case SUMMARY:
                eventName = "ADV:Assisant:SummaryCarousel:tap";
                break;
        }

        if (StringHelper.isNotEmpty(eventName)) {
            Analytics.builder()
                    .putAll(context)
                    .track(eventName);
        }
    }

    /**
     * Search carousels map CONTENT, LINK and SUMMARY to the one content event, so search data
     * cannot tell those types apart.
     */
    public static void trackSearchCarouselTap(AssistantItem item) {
        String eventName = null;
        switch (item.type) {
            case CHANNEL:
                eventName = "ADV:Search:ChannelCarousel:tap";
                break;
            case CONTENT:
            case LINK:
            case SUMMARY:
                eventName = "ADV:Search:ContentCarousel:tap";
                break;
            case PROFILE:
                eventName = "ADV:Search:ProfileCarousel:tap";
                break;
            case VIEW_ALL:
                eventName = "ADV:Search:ContentCarousel:ViewAll:tap";
                break;
        }

        if (StringHelper.isNotEmpty(eventName)) {
            ValueMap context = new Properties();
            if (item.result.trackingContext != null) {
                context.putAll(item.result.trackingContext);
            }

            Analytics.builder()
                    .putAll(context)
                    .track(eventName);
        }
    }

    /**
     * Position goes in first, so a "position" entry in the button's tracking context overrides the
     * argument.
     */
    public static void trackButtonPosition(ApiButtonModel button, int position, String eventName) {
        Analytics.builder()
                .put("position", position)
                .putAll(button.getTrackingContext())
                .track(eventName);
    }

    /**
     * Fires only for the url "assistant", compared with case, and only when the button has a
     * tracking context.
     */
    public static void trackCommandView(ApiButtonModel button, String url) {
        if ("assistant".equals(url) && button.getTrackingContext() != null) {
            Analytics.builder()
                    .putAll(button.getTrackingContext())
                    .track("ADV:Assistant:CommandCarousel:view");
        }
    }

    /**
     * Sends nothing itself: for notification and resource cards it queues an impression with the
     * listener, keyed by the card summary, and other card types or a null listener do nothing.
     */
    public static <T extends AssistantCard> void trackItemView(T card, View view, String url, int position, ImpressionListener impressionListener) {
        if (card == null || card.cardType == null) {
            return;
        }

        final String key;
        String eventName = null;

        switch (card.cardType) {
            case NOTIFICATION:
                eventName = "ADV:NotificationsHistory:Item:view";
                key = "notification_id";
                break;
            case RESOURCES:
                eventName = "ADV:Resources:Item:view";
                key = "content_id";
                break;
            default:
                key = null;
                break;
        }

        // The default case leaves key null, but it also leaves eventName null, so the map is never
        // built with a null key.
        if (eventName != null && impressionListener != null) {
            // For a resource card at position 3, the map holds position 3 and content_id set to
            // the card summary, which is also the impression id.
            Map<String, Object> map = new HashMap<>();
            map.put("position", position);
            map.put(key, card.summary);

            String id = card.summary;
            PendingImpression pendingImpression = new PendingImpression<>(url, map, eventName);

            impressionListener.onImpression(view, 100, id, pendingImpression, card);
        }
    }

    /**
     * Mirrors trackCarouselTap: a null result returns early, and sections other than assistant or
     * search are ignored.
     */
    public static void trackCarouselView(AssistantItem item, String section, int currentPosition) {
        if (item.result == null) {
            return;
        }

        if ("assistant".equalsIgnoreCase(section)) {
            trackAssistantCarouselView(item, currentPosition);
        } else if ("search".equalsIgnoreCase(section)) {
            trackSearchCarouselView(item);
        }
    }

    public static void trackAssistantCarouselView(AssistantItem item, int currentPosition) {
        String eventName = null;
        switch (item.type) {
            case CHANNEL:
                eventName = "ADV:Assistant:ChannelCard:view";
                break;
            case CONTENT:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case LINK:
                eventName = "ADV:Assisant:CommandLinkResponse:view";
                break;
            case SUMMARY:
                eventName = "ADV:Assisant:SummaryCarousel:view";
                break;
        }

        // Unlike the tap variant, the context here is built only after an event name is found.
        if (StringHelper.isNotEmpty(eventName)) {
            ValueMap context = new Properties();
            context.put("position", currentPosition);

            if (item.result.trackingContext != null) {
                context.putAll(item.result.trackingContext);
            }

            Analytics.builder()
                    .putAll(context)
                    .track(eventName);
        }
    }

    /**
     * Type mapping matches trackSearchCarouselTap, with view events in place of tap events and no
     * position added.
     */
    public static void trackSearchCarouselView(AssistantItem item) {
        String eventName = null;
        switch (item.type) {
            case CHANNEL:
                eventName = "ADV:Search:ChannelCarousel:view";
                break;
            case CONTENT:
            case LINK:
            case SUMMARY:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case PROFILE:
                eventName = "ADV:Search:ProfileCarousel:view";
                break;
            case VIEW_ALL:
                eventName = "ADV:Search:ContentCarousel:ViewAll:view";
                break;
        }

        if (StringHelper.isNotEmpty(eventName)) {
            ValueMap context = new Properties();
            if (item.result.trackingContext != null) {
                context.putAll(item.result.trackingContext);
            }

            Analytics.builder()
                    .putAll(context)
                    .track(eventName);
        }
    }

    public static void trackNotificationTap(NotificationCard card, int position) {
        Analytics.builder()
                .put("position", position)
                .put("notification_id", card.notificationId)
                .track("ADV:NotificationsHistory:Item:tap");
    }

    public static void trackQuickActionTap(PollOption pollOption) {
        Analytics.builder()
                .put("position", pollOption.position)
                .track("ADV:AssistantExplore:QuickAction:tap");
    }

    /**
     * card.feed must be non-null, since its id is read without a check.
     */
    public static void trackResourceTap(ResourceCard card) {
        Analytics.builder()
                .put("position", card.position)
                .put("content_id", card.feed.getId())
                .track("ADV:Resources:Item:Tap");
    }

    /**
     * Delegates to trackButtonPosition, so the poll option's button context is merged after its
     * position.
     */
    public static void trackCommandRun(PollOption pollOption) {
        trackButtonPosition(pollOption.button, pollOption.position, "ADV:Assistant:Command:run");
    }

    /**
     * Both branches pass through trackSearch, so each load event is sent with location "search".
     */
    public static void trackLoad(String section) {
        if ("assistant".equalsIgnoreCase(section)) {
            trackSearch("ADV:Assistant:load");
        } else if ("search".equalsIgnoreCase(section)) {
            trackSearch("ADV:Search:load");
        }
    }

    /**
     * When services exist, only the first service's button context is used; otherwise the card's
     * service_id takes its place. Position and location are put afterwards, so they override any
     * keys of the same name from that context.
     */
    public static void trackAssistantInbox(ServiceCard card, String eventName) {
        Analytics.AnalyticsBuilder builder = Analytics.builder();
        if (card.services != null && !card.services.isEmpty()) {
            builder.putAll(card.services.get(0).button.getTrackingContext());
        } else {
            builder.put("service_id", card.serviceId);
        }

        builder
                .put("position", card.position)
                .put("location", "assistant")
                .track(eventName);
    }

    /**
     * Unlike trackEvent, this merges the item's tracking context without a null check.
     */
    public static void trackInboxItem(AssistantInboxItem item, String eventName) {
        Analytics.builder()
                .put("position", item.position)
                .putAll(item.trackingContext)
                .track(eventName);

    }

    /**
     * A negative position such as -1 leaves out the key, while 0 is kept; a null or empty context
     * is skipped instead of merged.
     */
    public static void trackEvent(int position, Map<String, String> trackingContext, String eventName) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.builder();
        if (position > -1) {
            analyticsBuilder.put("position", position);
        }

        if (trackingContext != null && !trackingContext.isEmpty()) {
            analyticsBuilder.putAll(trackingContext);
        }

        analyticsBuilder.track(eventName);
    }

    public static void trackContentTap(AssistantCard card, String eventName) {
        Analytics.builder()
                .put("content_id", card.summary)
                .track(eventName);
    }

    public static void trackWidgetSize(String size, String eventName) {
        Analytics.builder()
                .put("widget_size", size)
                .track(eventName);
    }
}
