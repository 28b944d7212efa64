/*
 * Records that the user viewed a content item: the local cache is updated at once, and a "view"
 * reaction is then posted to the server. onRun injects the transient services, marks the cached
 * feed item as viewed, raises its view count and then sends the request. On success, the feed
 * parsed from feedJson is flagged as viewed, sent out as an UpdateFeedItemEvent and stored through
 * the repository. A failed request changes nothing further.
 */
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
import app.cache2.FeedCache;
import app.feed4.FeedHelper;
import json.JsonUtils;
import feed3.FeedRepository;

import org.greenrobot.eventbus.EventBus;

import jobqueue.JobGroup;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class ContentViewedJob extends Job {


    /**
     * Transient, so it is left out when the job is persisted; onRun injects it again before use.
     */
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
        // Shares the "content_viewed_job" group with ResetUnviewedCounterJob, so jobs of both
        // kinds run one after another.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("content_viewed_job"));

        this.contentId = contentId;
        this.userIdentity = userIdentity;
        this.feedItemId = feedItemId;
        this.feedJson = feedJson;
        this.contentTitle = contentTitle;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        // The last constructor argument fills sourceId; the earlier sourceId parameter is not
        // stored.
        this.sourceId = sourceId1;
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);

        // Runs before the network call, so the cache shows the item as viewed even when the
        // request never succeeds.
        markViewedInCache();

        userActionService.postReaction(userIdentity, feedItemId, contentId, "view", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // Parsed from the snapshot taken at construction, not from the cache, so cache
                // edits made since then are not in this copy.
                Feed feed = JsonUtils.fromJson(feedJson, Feed.class);
                // A null feed or null attributes skips both the event and the repository write.
                if (feed != null && feed.getAttributes() != null) {
                    feed.getAttributes().setIsViewed(true);

                    EventBus.getDefault().post(new UpdateFeedItemEvent(AppConstants.ContentEvent.CONTENT_VIEWED, JsonUtils.toJson(feed), true));

                    // The repository write starts on subscribe(); its result is not observed.
                    feedRepository.markContentViewed(feed.getFeedItemId()).subscribe();
                }


            }
        }, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {

            }
        });

    }

    public final void markViewedInCache() {
        // Looks up the cache by feedItemId. A miss skips the count increment, the viewed flag and
        // the broadcast dispatch.
        Feed feed = FeedCache.getInstance().getCache().get(feedItemId);
        if (feed != null) {
            FeedHelper.INSTANCE.incrementViewCount(feed);
            feed.getAttributes().setIsViewed(true);
            // Puts the edited object back under the same key.
            FeedCache.getInstance().getCache().put(feedItemId, feed);
            CustomTabBroadcastReceiver.dispatchFeedAction(feedItemId, sourceId, contentTitle, contentUrl, contentType);
        }
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
