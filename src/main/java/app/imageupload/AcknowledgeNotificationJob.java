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

import j6.k_2;
import j6.u_2;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import job.BaseJob;
import job.JobGroup;

public class AcknowledgeNotificationJob extends BaseJob {

    public AssistantEvent.AssistantEventType event;
    public Feed feed;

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
    public String url;
    public Request request;
    public String referrer;
    public String source;
    public String campaign;
    public String tag;

    public AcknowledgeNotificationJob(String contentId, String subjectId, AssistantEvent.AssistantEventType type,
                                      String url, String referrer, String source, String campaign, String tag) {
        super(new n6.n_2(JobGroup.SECONDARY).h("acknowledge_notification_action"));
        this.url = url;
        this.referrer = referrer;
        this.source = source;
        this.campaign = campaign;
        this.tag = tag;
        this.contentId = contentId;
        this.subjectId = subjectId;
        this.event = type;
    }

    public AcknowledgeNotificationJob(String contentId, String subjectId, AssistantEvent.AssistantEventType styleStudioFeed, Feed feed) {
        super(new n6.n_2(JobGroup.SECONDARY).h("acknowledge_notification_action"));
        this.contentId = contentId;
        this.subjectId = subjectId;
        this.event = styleStudioFeed;
        this.feed = feed;
    }

    public AcknowledgeNotificationJob(String contentId, AssistantEvent.AssistantEventType styleStudioFeed) {
        super(new n6.n_2(JobGroup.SECONDARY).h("acknowledge_notification_action"));
        this.contentId = contentId;
        this.event = styleStudioFeed;
    }

    public AcknowledgeNotificationJob(Request request, AssistantEvent.AssistantEventType type) {
        super(new n6.n_2(JobGroup.SECONDARY).h("acknowledge_notification_action"));
        this.request = request;
        this.event = type;
    }

    @Override
    public void q() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        if (request != null) {
            mUserActionService.requestTyped(request.endpoint, response -> onStringResponse(response) , new ApiErrorHandler() {
            @Override
            public void onError(u_2 error) {
                super.onError(error);
                ao.a_2.a("request error %s", error.getMessage());
            }
        }, request.method, String.class, null, request.payload);

        } else if(tn.e_2.t(subjectId)) {
            mUserActionService.getFeed(contentId, subjectId, response -> onFeedResponse(response), new ApiErrorHandler() {
                @Override
                public void onError(u_2 error) {
                    super.onError(error);
                    postResultStatic(AcknowledgeNotificationJob.this, false, null);
                }
            });
        } else if (tn.e_2.t(contentId)) {
            mUserActionService.getContentItems(contentId, error -> onErrorResponse(error), new ApiErrorHandler() {
                @Override
                public void onError(u_2 error) {
                    super.onError(error);
                    postResultStatic(AcknowledgeNotificationJob.this, false, null);
                }
            });
        }
    }

    public static void postResultStatic(AcknowledgeNotificationJob acknowledgeNotificationJob, boolean success, FeedResponse feedResponse) {
        acknowledgeNotificationJob.postEvent(success, feedResponse);
    }

    @SuppressWarnings("unused")
    private void onStringResponse(String response) {
        postEvent(true, null);
    }

    private void onFeedResponse(FeedResponse response) {
        postEvent(true, response);
        if (response != null) {
            List<Feed> feedList = response.getFeedItems();
            if (feedList != null) {
                acknowledgeFeeds(feedList);
            }
        }
    }

    private void onErrorResponse(k_2 error) {
        postEvent(true, null);
    }

    public final void postEvent(boolean success, FeedResponse feedResponse) {
        String acknowledgeAt = "";
        if (feedResponse != null) {
            List<Feed> feedList = feedResponse.getFeedItems();
            if (feedList != null) {
                for (Feed f : feedList) {
                    if (feed != null && tn.e_2.j(f.getFeedItemId(), feed.getFeedItemId())) {
                        if (f.getAttributes() != null &&
                                f.getAttributes().getAcknowledgement() != null &&
                                tn.e_2.r(f.getAttributes().getAcknowledgement().getAcknowledgedAt())) {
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

        if (tn.e_2.s(url)) {
            CustomTabBroadcastReceiver.dispatchFeedAction(url, tag, referrer, source, campaign);
        }
    }

    public final void acknowledgeFeeds(List<Feed> feedList) {
        for (Feed item : feedList) {
            mFeedRepository.acknowledgeFeed(item).s();
        }
    }

}
