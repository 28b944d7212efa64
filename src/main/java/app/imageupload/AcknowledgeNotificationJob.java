/*
 * Queued job that sends one of three network requests for a notification and reports the outcome
 * on the default EventBus. Each constructor fills a different subset of fields. onRun picks the
 * request from those fields in a fixed priority: a prepared request first, then a non-empty
 * subjectId, then a non-empty contentId. The feed and content-item callbacks, on success and on
 * failure, end in postEvent, which posts an AssistantEvent holding either an acknowledgement time
 * or a success flag, and then dispatches a feed action when a url is set. A failed prepared
 * request is only logged.
 */
package app.imageupload;

import api.ApiErrorHandler;
import api.requests.ProgramApi;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.events.AssistantEvent;

import feed3.FeedActions;
import feed3.FeedRepository;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Params;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class AcknowledgeNotificationJob extends BaseJob {

    /**
     * Event type placed in every AssistantEvent that postEvent posts.
     */
    public AssistantEvent.AssistantEventType event;
    /**
     * Set only by the Feed constructor. postEvent matches this item's id against the response
     * items; when it is null no item matches, so the posted time stays empty.
     */
    public Feed feed;

    /**
     * Transient fields are skipped by Java serialization, so onRun injects them again before it
     * sends any request.
     */
    @Inject
    public transient
    ProgramApi mUserActionService;

    @Inject
    public FeedActions feedRepository;

    @Inject
    public transient
    FeedRepository mFeedRepository;

    public String contentId;
    public String subjectId;
    /**
     * Set only by the first constructor. When it is non-blank, postEvent dispatches a feed action
     * with it and with tag, referrer, source and campaign.
     */
    public String url;
    /**
     * Set only by the Request constructor. When it is non-null, onRun ignores subjectId and
     * contentId.
     */
    public Request request;
    public String referrer;
    public String source;
    public String campaign;
    public String tag;

    /**
     * onRun uses these values to fetch the feed when subjectId is non-empty, or the content items
     * otherwise. The tracking values are passed on to postEvent.
     */
    public AcknowledgeNotificationJob(String contentId, String subjectId, AssistantEvent.AssistantEventType type,
                                      String url, String referrer, String source, String campaign, String tag) {
        // All four constructors use the SECONDARY group and the same groupBy key, so the queue
        // runs these jobs one at a time.
        super(new Params(JobGroup.SECONDARY).groupBy("acknowledge_notification_action"));
        this.url = url;
        this.referrer = referrer;
        this.source = source;
        this.campaign = campaign;
        this.tag = tag;
        this.contentId = contentId;
        this.subjectId = subjectId;
        this.event = type;
    }

    /**
     * Used when the caller holds the Feed whose acknowledgement time should be read back from the
     * feed response.
     */
    public AcknowledgeNotificationJob(String contentId, String subjectId, AssistantEvent.AssistantEventType styleStudioFeed, Feed feed) {
        super(new Params(JobGroup.SECONDARY).groupBy("acknowledge_notification_action"));
        this.contentId = contentId;
        this.subjectId = subjectId;
        this.event = styleStudioFeed;
        this.feed = feed;
    }

    /**
     * If contentId is also empty, onRun sends nothing and posts no event.
     */
    public AcknowledgeNotificationJob(String contentId, AssistantEvent.AssistantEventType styleStudioFeed) {
        super(new Params(JobGroup.SECONDARY).groupBy("acknowledge_notification_action"));
        this.contentId = contentId;
        this.event = styleStudioFeed;
    }

    /**
     * onRun sends this request's endpoint, method and payload and expects a String body.
     */
    public AcknowledgeNotificationJob(Request request, AssistantEvent.AssistantEventType type) {
        super(new Params(JobGroup.SECONDARY).groupBy("acknowledge_notification_action"));
        this.request = request;
        this.event = type;
    }

    @Override
    public void onRun() {
        // Fills the transient services through the application entry point. Every branch below
        // needs mUserActionService, so this call must come first.
        WeldaTraApplication.getAppEntryPoint().inject(this);
        if (request != null) {
            // On success, onStringResponse posts success true with no response. On failure the
            // handler only logs, so no event is posted.
            mUserActionService.requestTyped(request.endpoint, response -> onStringResponse(response) , new ApiErrorHandler() {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Timber.d("request error %s", error.getMessage());
            }
        }, request.method, String.class, null, request.payload);

        } else if(StringUtils.isNotEmpty(subjectId)) {
            // On success, onFeedResponse posts the event and then acknowledges every returned
            // item. On failure, success false is posted.
            mUserActionService.getFeed(contentId, subjectId, response -> onFeedResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    postResultStatic(AcknowledgeNotificationJob.this, false, null);
                }
            });
        } else if (StringUtils.isNotEmpty(contentId)) {
            // The first callback forwards its NetworkResponse to onErrorResponse, which posts
            // success true. The ApiErrorHandler posts success false.
            mUserActionService.getContentItems(contentId, error -> onErrorResponse(error), new ApiErrorHandler() {
                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    postResultStatic(AcknowledgeNotificationJob.this, false, null);
                }
            });
        }
    }

    /**
     * Static bridge that lets the anonymous error handlers call postEvent on the enclosing job.
     */
    public static void postResultStatic(AcknowledgeNotificationJob acknowledgeNotificationJob, boolean success, FeedResponse feedResponse) {
        acknowledgeNotificationJob.postEvent(success, feedResponse);
    }

    @SuppressWarnings("unused")
    private void onStringResponse(String response) {
        postEvent(true, null);
    }

    /**
     * Posts the event before acknowledging anything. A null response or a null item list still
     * produces an event but acknowledges nothing.
     */
    private void onFeedResponse(FeedResponse response) {
        postEvent(true, response);
        if (response != null) {
            List<Feed> feedList = response.getFeedItems();
            if (feedList != null) {
                acknowledgeFeeds(feedList);
            }
        }
    }

    /**
     * Ignores its argument and reports success true with no response.
     */
    private void onErrorResponse(NetworkResponse error) {
        postEvent(true, null);
    }

    /**
     * With a response that has an item list, posts the acknowledgedAt of the first item whose id
     * equals feed's id (ignoring case) and has a non-empty time; if there is none, it posts empty.
     * Example: items [A with no acknowledgement, B with time T] and feed id "b" post T. With no
     * response or no list, it posts the success flag instead.
     */
    public final void postEvent(boolean success, FeedResponse feedResponse) {
        String acknowledgeAt = "";
        if (feedResponse != null) {
            List<Feed> feedList = feedResponse.getFeedItems();
            if (feedList != null) {
                for (Feed f : feedList) {
                    if (feed != null && StringUtils.equalsIgnoreCase(f.getFeedItemId(), feed.getFeedItemId())) {
                        if (f.getAttributes() != null &&
                                f.getAttributes().getAcknowledgement() != null &&
                                StringUtils.isNoneEmpty(f.getAttributes().getAcknowledgement().getAcknowledgedAt())) {
                            acknowledgeAt = f.getAttributes().getAcknowledgement().getAcknowledgedAt();
                            break;
                        }
                    }
                }
                EventBus.getDefault().post(new AssistantEvent<>(this.event, acknowledgeAt));
            } else {
                EventBus.getDefault().post(new AssistantEvent<>(this.event, success));
            }
        } else {
            EventBus.getDefault().post(new AssistantEvent<>(this.event, success));
        }

        // Runs after the event for every outcome that reaches postEvent. It is skipped when url is
        // null, empty or whitespace.
        if (StringUtils.isNotBlank(url)) {
            CustomTabBroadcastReceiver.dispatchFeedAction(url, tag, referrer, source, campaign);
        }
    }

    /**
     * Starts one repository acknowledgement per item with subscribe(). The loop does not wait for
     * any of them to finish.
     */
    public final void acknowledgeFeeds(List<Feed> feedList) {
        for (Feed item : feedList) {
            mFeedRepository.acknowledgeFeed(item).subscribe();
        }
    }

}
