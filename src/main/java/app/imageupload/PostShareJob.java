/*
 * Reports a share of a feed item to the server and applies the result locally. The constructor
 * turns the feed and the engagement request into JSON so they persist with the job. onRun injects
 * the services, parses the feed back into the transient feed field and posts the engagement. On
 * success, onShareResponse adds the returned network to the feed's shared list and saves it,
 * refreshes the cache entry if one exists, dispatches the feed action, posts an
 * UpdateFeedItemEvent and tracks the share. The feed field is set only in onRun, so the response
 * handlers depend on onRun having run first.
 */
package app.imageupload;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;

import java.util.List;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.requests.ProgramApi;
import analytics.Analytics;
import app.analytics.ContentAnalytics;
import app.core.SessionStore;
import app.cache2.FeedCache;
import json.JsonUtils;
import feed3.FeedActions;
import jobqueue.JobGroup;
import text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class PostShareJob extends Job {

    /**
     * Filled by the inject call at the start of onRun; null before that.
     */
    @Inject
    public ProgramApi userActionService;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public FeedActions feedRepository;

    public final String requestJson;
    public String feedJson;
    /**
     * Transient: rebuilt from feedJson in onRun, and null before that or when parsing fails.
     */
    public transient Feed feed;
    public final String channelId;
    public final String position;
    public final String location;
    public final String profileId;

    public PostShareJob(Feed feed, EngagementRequest request,
                        String channelId, String position, String location, String profileId) {
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("post_share_action"));
        // Both objects are stored as JSON strings so the job can be persisted; requestJson is
        // passed unchanged to postEngagement.
        feedJson = JsonUtils.toJson(feed);
        requestJson = JsonUtils.toJson(request);
        this.channelId = channelId;
        this.position = position;
        this.location = location;
        this.profileId = profileId;
    }

    public final void addSharedNetwork(EngagementResponse response, Feed feed) {
        // Changes the list the feed returns, then sets it back; the network added is the channel
        // of the first engagement. Example: a shared list [a] and response channel b become [a,
        // b].
        List<String> sharedNetworksList = feed.getSharedToSocialNetworks();
        sharedNetworksList.add(response.getEngagements().get(0).getChannel());
        feed.setSharedToSocialNetworks(sharedNetworksList);
        // The repository write starts on subscribe(); its result is not observed.
        feedRepository.editFeed(feed).subscribe();
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        WeldaTraApplication.getInstance();

        // Session values are read when the job runs, not when it was created.
        String token = SessionStore.getSessionId();
        String userId = SessionStore.getUserId();
        Feed feed1 = JsonUtils.fromJson(feedJson, Feed.class);

        feed = feed1;
        // If feedJson does not parse, no request is sent and the job ends with no event.
        if (feed1 != null) {
            // Success goes to onShareResponse; errors get only the default ApiErrorHandler
            // behaviour.
            userActionService.postEngagement(token, feed1.getId(), SessionStore.getProgramId(), requestJson, this::onShareResponse, new ApiErrorHandler());
        }
    }

    public final void trackShareEvent(EngagementResponse response) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.builder();
        analyticsBuilder.add("content_id", feed.getId());
        analyticsBuilder.add("feed_item_id", feed.getFeedItemId());
        analyticsBuilder.add("featured", feed.isFeatured());
        // Channel id and name are added only when location is "channel", ignoring case; the name
        // is looked up through the cache manager.
        if (StringUtils.isEqualIgnoreCase(location, "channel")) {
            String channelName = cacheManager.getChannelName(channelId);
            analyticsBuilder.add("content_channel_id", channelId);
            analyticsBuilder.add("content_channel_name", channelName);
        }


        if (ContentAnalytics.shouldIncludeProfileId(location, profileId)) {
            analyticsBuilder.add("profile_id", profileId);
        }
        analyticsBuilder.add("trackable_url", feed.getShortUrl());
        analyticsBuilder.add("destination", response.getEngagements().get(0).getChannel());
        analyticsBuilder.add("location", location);
        // Position is left out of the event when it equals the string "-1".
        if (!StringUtils.isEqual(position, String.valueOf(-1))) {
            analyticsBuilder.add("position", position);
        }
        analyticsBuilder.build().track("ADV:ShareButton:success");
    }

    public final void onShareResponse(EngagementResponse response) {

        // A response with no engagements does nothing, which also keeps the get(0) calls in
        // addSharedNetwork and trackShareEvent in range.
        if (response != null && response.getEngagements() != null && response.getEngagements().size() > 0) {
            addSharedNetwork(response, feed);
            // Only an item already cached under the attributes id is replaced; no new cache entry
            // is created here.
            if (FeedCache.getInstance().getCache().get(feed.getAttributes().getId()) != null) {
                FeedCache.getInstance().getCache().put(feed.getAttributes().getId(), feed);
            }
            CustomTabBroadcastReceiver.dispatchFeedAction(feed.getAttributes().getId(), channelId, position, location, profileId);
            EventBus.getDefault().post(new UpdateFeedItemEvent(AppConstants.ContentEvent.SHARE, JsonUtils.toJson(feed), true));
            trackShareEvent(response);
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
