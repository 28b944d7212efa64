package app.imageupload;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;
import app.feature.FeedCache;
import app.feed4.FeedHelper;
import json.JsonUtils;
import feed3.FeedRepository;

import org.greenrobot.eventbus.EventBus;

import jobs.JobGroup;

public class ContentViewedJob extends n6.i_2 {


    @Inject
    public transient ProgramApi userActionService;

    @Inject
    public transient FeedRepository feedRepository;

    public String contentId;
    public String feedItemId;
    public String userIdentity;
    public String feedJson;
    public String contentTitle;
    public String contentUrl;
    public String contentType;
    public String sourceId;


    public ContentViewedJob(String contentId, String userIdentity, String feedItemId, String sourceId, String feedJson, String contentTitle, String contentUrl, String contentType, String sourceId1) {
        super(new n6.n_2(JobGroup.DEFAULT_PRIORITY)
                .k()
                .j()
                .h("content_viewed_job"));

        this.contentId = contentId;
        this.userIdentity = userIdentity;
        this.feedItemId = feedItemId;
        this.feedJson = feedJson;
        this.contentTitle = contentTitle;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        this.sourceId = sourceId1;
    }

    @Override
    public void q() {
        WeldaTraApplication.getAppEntryPoint().inject(this);

        markViewedInCache();

        userActionService.postReaction(userIdentity, feedItemId, contentId, "view", new j6.p_2.b_2<String>() {
            @Override
            public void a(final String response) {
                Feed feed = JsonUtils.fromJson(feedJson, Feed.class);
                if (feed != null && feed.getAttributes() != null) {
                    feed.getAttributes().setIsViewed(true);

                    EventBus.getDefault().post(new UpdateFeedItemEvent(AppConstants.ContentEvent.CONTENT_VIEWED, JsonUtils.toJson(feed), true));

                    feedRepository.markContentViewed(feed.getFeedItemId()).s();
                }


            }
        }, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {

            }
        });

    }

    public final void markViewedInCache() {
        Feed feed = FeedCache.getInstance().getCache().get(feedItemId);
        if (feed != null) {
            FeedHelper.INSTANCE.incrementViewCount(feed);
            feed.getAttributes().setIsViewed(true);
            FeedCache.getInstance().getCache().put(feedItemId, feed);
            CustomTabBroadcastReceiver.dispatchFeedAction(feedItemId, sourceId, contentTitle, contentUrl, contentType);
        }
    }

    @Override
    public void o() {
    }

    @Override
    public void p(int cancelReason, Throwable throwable) {
    }

    @Override
    public n6.p_2 v(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
