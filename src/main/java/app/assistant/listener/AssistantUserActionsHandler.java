/*
 * Turns taps on assistant cards, polls, buttons, links and inbox items into navigation, results,
 * queued background jobs and analytics events. The constructor has the app entry point fill the
 * cache, throttle and job-manager fields before anything else runs. Many handlers first ask the
 * EventThrottle with eventOne and return without acting when it declines. Dismissals and opened
 * notifications go through postDismissEvent or postRequest, which queue an
 * AcknowledgeNotificationJob.
 */
package app.assistant.listener;

import app.analytics.AssistantAnalytics;
import app.assistant.model.AllNotificationsCard;
import app.assistant.model.AssistantCard;
import app.assistant.model.DismissableItem;
import app.assistant.model.DualOptionCard;
import app.assistant.model.LandingCard;
import app.assistant.model.NotificationCard;
import app.assistant.model.PollCard;
import app.assistant.model.PollOption;
import app.assistant.model.PollState;
import app.assistant.model.ActionCard;
import app.assistant.model.ResourceCard;
import app.assistant.model.ServiceCard;
import app.assistant5.ActionRouter;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.imageupload.AcknowledgeNotificationJob;
import app.imageupload.AssistantActionJob;
import app.imageupload.ContentViewedJob;
import app.route.Route;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import app.route.RouteParser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import json.JsonUtils;
import app.feature.NetworkUtils;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ToastUtils;

import jobqueue.ApiJobManagerHandler;

import analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;
import text.StringUtils;

import launch.ContentLaunchHelper;

public class AssistantUserActionsHandler {


    @Inject
    public CacheManager mCacheManager;

    /**
     * Context for every intent, and the activity that onCommandTap sets a result on and finishes.
     */
    public Activity activity;
    /**
     * May be null; only onCardAction calls it.
     */
    public Listener callback;
    @Inject
    public EventThrottle mEventQueue;
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;

    /**
     * Passed to every queued AssistantActionJob; the one-argument constructor sets it to the
     * COMMON action type's name.
     */
    public String source;

    /**
     * Drops the event when the request id or the type is empty. Otherwise it queues the
     * acknowledgement and logs the type under the assistant location.
     */
    public final void postDismissEvent(String requestUUID, String type, AssistantEvent.AssistantEventType eventType) {
        if (StringUtils.isAnyEmpty(requestUUID, type)) return;
        mJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(requestUUID, eventType));
        AssistantAnalytics.trackLocation("assistant", type);
    }

    public AssistantUserActionsHandler(Activity activity) {
        this(activity, null, AppConstants.ActionType.COMMON.name());
    }

    public AssistantUserActionsHandler(Activity activity, Listener callback, String string) {
        WeldaTraApplication.getAppEntryPoint().injectActionHandler(this);
        this.activity = activity;
        this.callback = callback;
        this.source = string;
    }

    /**
     * Only a DualOptionCard with an option at this position sets executed. It queues that option's
     * endpoint and method, logs position 0 as approve and any other as reject, then gives the
     * callback the card title. An ActionCard only dispatches a navigation action and logs position
     * 1, without calling the callback. Example: with two options, position 1 queues the second
     * option as a reject; position 2 fails the bounds check.
     */
    public void onCardAction(AssistantCard card, int position) {
        boolean executed = false;
        if (card instanceof DualOptionCard && position < ((DualOptionCard<?>) card).options.size()) { // a decided to-do has none
            DualOptionCard<?> pollCard = (DualOptionCard<?>) card;
            PollOption option = pollCard.options.get(position);
            mJobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(option.button.getEndpoint(),
                    option.button.getMethod(), source));
            if (position == 0) {
                AssistantAnalytics.trackContentTap(card, "ADV:ContentCard:Approve:click");
            } else {
                AssistantAnalytics.trackContentTap(card, "ADV:ContentCard:Reject:click");
            }
            executed = true;
        } else if (card instanceof ActionCard) {
            Action action = ((ActionCard) card).getAction();
            if (action != null && action.isNavigationAction()) {
                ActionRouter.dispatch(activity, action, null);
            }
            if (position == 1) {
                AssistantAnalytics.trackContentTap(card, "ADV:Notification:GoToPost:click");
            }
        }
        if (executed && callback != null)
            callback.onActionPerformed(card.getTitle());
    }

    public void onUnimplementedAction() {
        ToastUtils.showText("STUB");
    }

    /**
     * Null is ignored. postRequest skips when there is no dismiss request, but onDismiss still
     * runs afterwards.
     */
    public void onNotificationDismiss(DismissableItem dismissable) {
        if (dismissable != null) {
            postRequest(dismissable.getDismissRequest(), dismissable.getAnalyticsKey(), AssistantEvent.AssistantEventType.INBOX_NOTIFICATION);
            dismissable.onDismiss();
        }
    }

    public void onDismissRequest(String uuid, String alert) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        postDismissEvent(uuid, alert, AssistantEvent.AssistantEventType.NOTIFICATION_DISMISS);
    }

    /**
     * Dispatches with empty tap text and logs the tap only when the throttle allows it and the
     * action is non-null.
     */
    public void onTodoTap(Action action) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (action != null) {
            ActionRouter.dispatch(activity, action, "");
            Analytics.trackEvent("ADV:Assistant:Todo:tap");
        }
    }

    /**
     * Hands the tapped button back to the activity's caller as JSON under service_command. It sets
     * RESULT_OK and finishes the activity, after logging the button position and the command run.
     */
    public void onCommandTap(PollOption option) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (option != null && option.button != null) {
            AssistantAnalytics.trackButtonPosition(option.button, option.position, "ADV:AssistantSearch:AllCommands:Item:tap");
            AssistantAnalytics.trackCommandRun(option);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("service_command",
                    JsonUtils.toJson(option.button)));
            activity.finish();
        }

    }

    /**
     * card must be non-null. The notification-tap analytics run even when the throttle or a null
     * action stops onTodoTap.
     */
    public void onInboxTap(NotificationCard card, int position) {
        onTodoTap(card.action);
        AssistantAnalytics.trackNotificationTap(card, position);
    }

    /**
     * Only poll_option buttons that carry a pollState are handled; anything else shows the
     * not-selected toast. In multi-selection polls, a selected option is cleared. An unselected
     * option is selected while canSelectMore allows it; otherwise the view is unchecked and a
     * toast shows maxChoices. Single-choice polls just mark the option selected.
     */
    public void onPollOptionSelected(View view, PollOption option) {
        if (null == option) {
            return;
        }

        if (StringUtils.matches(option.button.getType(), "poll_option") && null != option.pollState) {

            PollState pollState = option.pollState;
            if (pollState.isMultiSelection()) {
                if (option.selected.get()) {
                    option.setSelected(false);
                    return;
                }
                if (pollState.canSelectMore()) {
                    option.setSelected(true);
                    return;
                }

                // A RadioButton checks itself when tapped, so it is unchecked to match the
                // unchanged model.
                if (view instanceof RadioButton) {
                    ((RadioButton) view).setChecked(false);
                }
                ToastUtils.showText(view.getContext().getString(R.string.assistant_poll_selection_error, pollState.maxChoices));

                return;
            }

            // single choice
            option.setSelected(true);


        } else {
            ToastUtils.showResource(R.string.assistant_poll_option_not_selected_error);
        }
    }

    /**
     * card.pollOptions and its pollState must be non-null. An empty selection does nothing.
     * Otherwise the selected options become the answers array of the JSON body. The card's loading
     * flag is set before the job is queued, and the card is passed to the job with the analytics
     * key.
     */
    public void onPollSubmit(View view, PollCard card) {
        if (null == card) {
            return;
        }
        PollOption option = card.pollOptions;
        if (!option.pollState.selectedOptions.isEmpty()) {

            JsonObject body = new JsonObject();
            body.add("answers", JsonUtils.toJsonTree(option.pollState.selectedOptions));

            card.loading.set(true);
            mJobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(option.button.getEndpoint(), option.button.getMethod(), JsonUtils.toJson(body), true, card, "ADV:Assistant:Poll:Option:tap", source));

        }


    }

    /**
     * Not throttled; nothing happens unless the option, its button and the button's action are all
     * non-null.
     */
    public void onButtonTap(PollOption option) {
        if (null != option && null != option.button && null != option.button.getAction()) {
            String tapText = option.button.getButtonText();
            Action action = option.button.getAction();
            ActionRouter.dispatch(activity, action, tapText);
            AssistantAnalytics.trackQuickActionTap(option);
        }
    }

    /**
     * The location event is logged only for a non-empty key, so onInboxItemClick, which passes
     * null, logs none.
     */
    public final void postRequest(Request openRequest, String analyticsKey, AssistantEvent.AssistantEventType eventType) {
        if (openRequest == null) return;
        mJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(openRequest, eventType));
        if (StringUtils.isNotEmpty(analyticsKey))
            AssistantAnalytics.trackLocation("notifications", analyticsKey);
    }

    public void onModelClick(LandingCard model) {
        if (model instanceof AllNotificationsCard)
            onNotificationClick((AllNotificationsCard) model);
        else
            throw new NotImplementedException("Handling of this type of model not implemented, type: " + model.cardType);
    }


    /**
     * Opens the notifications route built from the cached notifications deeplink endpoint. It then
     * acknowledges everything using the cached ack-all endpoint as the request id; if that
     * endpoint is empty, postDismissEvent does nothing.
     */
    public void onNotificationClick(AllNotificationsCard card) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (card == null) {
            return;
        }
        Map<String, String> itemData = new HashMap<>();
        itemData.put("endpoint", mCacheManager.getAssistantDataCacheManager().getDeeplinkEndpoint("notifications"));
        final String NOTIFICATIONS_DEEPLINK_URL = RouteParser.buildTypeUrl(Route.RouteType.NOTIFICATIONS, itemData);
        activity.startActivity(DeeplinkHandler.createIntentWithUri(activity, Uri.parse(NOTIFICATIONS_DEEPLINK_URL)));
        postDismissEvent(mCacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantActionType.ACK_ALL_NOTIFICATION.getType()), "ADV:NotificationCard:clearall", AssistantEvent.AssistantEventType.NOTIFICATION_DISMISS);
    }

    public void onUrlClick(String url) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (!StringUtils.isEmpty(url)) {
            activity.startActivity(DeeplinkHandler.createIntentWithUri(activity, Uri.parse(url)));
        }
    }

    /**
     * Reports a content view only for an unviewed, published feed item, with session ids, the card
     * position and the resources view. content_message items open in the single-feed-item
     * activity; others go through ContentLaunchHelper, flagged when the item has no link URL.
     */
    public void onFeedClick(ResourceCard resourceCard) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (resourceCard == null || resourceCard.feed == null) {
            return;
        }
        final String view = "resources";
        if (!resourceCard.feed.getAttributes().getIsViewed() &&
                StringUtils.areEqual(resourceCard.feed.getAttributes().getPublicationState(), "published")) {
            mJobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(SessionStore.getProgramId(),
                    SessionStore.getSessionId(), resourceCard.feed.getId(), resourceCard.feed.getFeedItemId(), JsonUtils.toJson(resourceCard.feed), String.valueOf(resourceCard.position), view,
                    SessionStore.getChannelId(), null));
        }

        if (StringUtils.areEqual("content_message", resourceCard.feed.getType())) {
            activity.startActivity(DeepLinkingSingleFeedItemActivity.createIntent(activity, resourceCard.feed, view));
        } else {
            ContentLaunchHelper.launch(activity, "DEEPLINK_VIEW", 0,
                    resourceCard.feed, "", false, SessionStore.getChannelId(), view, StringUtils.isEmpty(resourceCard.feed.getLinkUrl()), 0);
        }

        AssistantAnalytics.trackResourceTap(resourceCard);

    }

    /**
     * Unlike onButtonTap, this sets the action context to assistant on the button's own Action
     * before dispatch. It logs a command run instead of a quick-action tap.
     */
    public void onButtonActionClick(PollOption option) {
        if (null != option && null != option.button && null != option.button.getAction()) {
            String tapText = option.button.getButtonText();

            Action action = option.button.getAction();
            action.setActionContext("assistant");
            ActionRouter.dispatch(activity, action, tapText);

            AssistantAnalytics.trackCommandRun(option);
        }
    }

    /**
     * A non-empty title is appended as a query parameter and written back to item.link, so the
     * change stays on the item.
     */
    public void onDeepLinkClick(ServiceCard item, String sectionSlug) {
        if (!mEventQueue.shouldFire(EventThrottle.eventOne)) return;
        if (StringUtils.isEmpty(item.link)) return;
        if (StringUtils.isNotEmpty(item.title)) {
            Map<String, String> map = new HashMap<>();
            map.put("title", item.title);
            item.link = NetworkUtils.appendQueryParams(item.link, map);
        }
        AssistantAnalytics.trackAssistantInbox(item, sectionSlug);
        activity.startActivity(DeeplinkHandler.createIntentWithUri(activity, Uri.parse(item.link)));
    }

    /**
     * The throttle is consulted only when the action exists. An openRequest is acknowledged with
     * no location event.
     */
    public void onInboxItemClick(AssistantInboxItem item) {
        if (item.action != null && mEventQueue.shouldFire(EventThrottle.eventOne)) {
            ActionRouter.dispatch(activity, item.action, "");
            if (item.openRequest != null)
                postRequest(item.openRequest, null, AssistantEvent.AssistantEventType.INBOX_NOTIFICATION);
            AssistantAnalytics.trackInboxItem(item, "ADV:AssistantInbox:Item:tap");
        }
    }

    /**
     * Not throttled; the localised to-do string becomes the route's title parameter.
     */
    public void openTodos() {
        Map<String, String> map = new HashMap<>();
        map.put("title", activity.getString(R.string.todo));
        final String url = RouteParser.buildTypeUrl(Route.RouteType.TODOS, map);
        Intent intent = DeeplinkHandler.createIntentWithUri(activity, Uri.parse(url));
        activity.startActivity(intent);
    }

    public interface Listener {
        void onActionPerformed(String cardTitle);
    }

}
