package app.imageupload;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;

import feed3.FeedRepository;

import javax.inject.Inject;

import job.JobGroup;

import json.JsonUtils;

public class LikeContentJob extends n6.i_2 {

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

    public LikeContentJob(
            String consumerId, String contentId, String itemId, String subId, boolean liked, String feedJson, int likeCount,
            String source, String campaign, String referrer) {
        super(new n6.n_2(JobGroup.SECONDARY).k().j().h("content_like_action"));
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
    public void o() {
        CustomTabBroadcastReceiver.dispatchFeedAction(subjectId, referrer,
                String.valueOf(likeCount), source, campaign);
    }

    @Override
    public void q() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        if (liked) {
            mUserActionService.postReaction(feedId, subjectId, contentId, "like",
                    new j6.p_2.b_2<String>() {
                @Override
                public void a(String s) {
                }
            }, new ApiErrorHandler() {
                        @Override
                        public void handleApiError(ApiErrorResponse errorResponse) {
                            super.handleApiError(errorResponse);
                            setLikedOf(LikeContentJob.this, !isLikedOf(LikeContentJob.this));
                        }
                    });
        } else {
            mUserActionService.deleteReaction(feedId, subjectId, contentId, "like",
                    new j6.p_2.b_2<String>() {
                        @Override
                        public void a(String s) {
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
    public void p(int cancelReason, Throwable throwable) {
    }

    public final void sendLike(boolean liked) {
        mFeedRepository.updateLike(
                itemId, liked, JsonUtils.fromJson(feedJson, Feed.class)).s();
    }

    @Override
    public n6.p_2
    v(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    public static void setLikedOf(LikeContentJob likeContentJob, boolean liked) {
        likeContentJob.sendLike(liked);
    }

    public static boolean isLikedOf(LikeContentJob likeContentJob) {
        return likeContentJob.liked;
    }
}
