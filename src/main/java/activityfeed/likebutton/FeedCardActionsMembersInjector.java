package activityfeed.likebutton;

import app.feature.EventThrottle;
import com.weldatra.advodroid.cache.CacheManager;
import feed3.FeedActions;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedCardActionsMembersInjector {
    @InjectedFieldSignature("activityfeed.likebutton.FeedCardActions.mCacheManager")
    public static void injectMCacheManager(FeedCardActions instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    @InjectedFieldSignature("activityfeed.likebutton.FeedCardActions.mEventQueue")
    public static void injectMEventQueue(FeedCardActions instance, EventThrottle mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    @InjectedFieldSignature("activityfeed.likebutton.FeedCardActions.mApiJobManagerHandler")
    public static void injectMApiJobManagerHandler(FeedCardActions instance,
            ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }

    @InjectedFieldSignature("activityfeed.likebutton.FeedCardActions.mFeedsActionRepository")
    public static void injectMFeedsActionRepository(FeedCardActions instance,
            FeedActions mFeedsActionRepository) {
        instance.mFeedsActionRepository = mFeedsActionRepository;
    }
}
