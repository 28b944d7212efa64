/*
 * Persisted, network-requiring job that sends a like or unlike for a feed item. onAdded dispatches
 * a feed action as soon as the job is queued, before any network call. onRun posts or deletes the
 * "like" reaction depending on liked. On an API error, the handlers call sendLike with the inverse
 * of liked, which rebuilds the Feed from feedJson and updates the local repository with that
 * state.
 */
package app.imageupload;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;

import feed3.FeedRepository;

import javax.inject.Inject;

import jobqueue.JobGroup;

import json.JsonUtils;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class LikeContentJob extends Job {

    @Inject
    public transient ProgramApi mUserActionService;

    @Inject
    public transient
    FeedRepository mFeedRepository;

    public String contentId;
    public String feedId;
    public boolean liked;
    public String subjectId;
    public String itemId;
    public String feedJson;
    public int likeCount;
    public String source;
    public String campaign;
    public String referrer;

    /**
     * Arguments are stored under shifted names: consumerId goes to contentId, contentId to feedId,
     * and subId to subjectId. The requests then pass them in the order feedId, subjectId,
     * contentId.
     */
    public LikeContentJob(
            String consumerId, String contentId, String itemId, String subId, boolean liked, String feedJson, int likeCount,
            String source, String campaign, String referrer) {
        // persist() keeps the job across restarts and requireNetwork() holds it until a connection
        // exists. The shared group runs like actions one at a time.
        super(new Params(JobGroup.SECONDARY).requireNetwork().persist().groupBy("content_like_action"));
        this.contentId = consumerId;
        this.liked = liked;
        this.feedId = contentId;
        this.subjectId = subId;
        this.itemId = itemId;
        this.feedJson = feedJson;
        this.likeCount = likeCount;
        this.source = source;
        this.campaign = campaign;
        this.referrer = referrer;
    }

    @Override
    public void onAdded() {
        // Runs once per queued job, even if the request later fails. likeCount is passed as text.
        CustomTabBroadcastReceiver.dispatchFeedAction(subjectId, referrer,
                String.valueOf(likeCount), source, campaign);
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        // liked true posts the reaction and false deletes it. Both success callbacks do nothing.
        if (liked) {
            mUserActionService.postReaction(feedId, subjectId, contentId, "like",
                    new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                }
            }, new ApiErrorHandler() {
                        @Override
                        public void handleApiError(ApiErrorResponse errorResponse) {
                            super.handleApiError(errorResponse);
                            // Rolls back the cached state: with liked true the cache is set to not
                            // liked, and the reverse.
                            setLikedOf(LikeContentJob.this, !isLikedOf(LikeContentJob.this));
                        }
                    });
        } else {
            mUserActionService.deleteReaction(feedId, subjectId, contentId, "like",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                        }
                    }, new ApiErrorHandler() {
                        @Override
                        public void handleApiError(ApiErrorResponse errorResponse) {
                            super.handleApiError(errorResponse);
                            setLikedOf(LikeContentJob.this, !isLikedOf(LikeContentJob.this));
                        }
                    });
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Parses feedJson into a Feed on every call and starts the repository update without waiting
     * for it.
     */
    public final void sendLike(boolean liked) {
        mFeedRepository.likeFeed(
                itemId, liked, JsonUtils.fromJson(feedJson, Feed.class)).subscribe();
    }

    @Override
    public RetryConstraint
    shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Does not change the liked field. It only pushes the value to the cache through sendLike.
     */
    public static void setLikedOf(LikeContentJob likeContentJob, boolean liked) {
        likeContentJob.sendLike(liked);
    }

    /**
     * Read by the error handlers to compute the rollback value.
     */
    public static boolean isLikedOf(LikeContentJob likeContentJob) {
        return likeContentJob.liked;
    }
}
