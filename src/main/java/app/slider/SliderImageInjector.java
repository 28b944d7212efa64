package app.slider;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SliderImageActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import feed3.FeedRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
public final class SliderImageInjector implements MembersInjector<SliderImageActivity> {
    @InjectedFieldSignature("com.weldatra.advodroid.customviews.SliderImageActivity.mCacheManager")
    public static void injectCacheManager(SliderImageActivity instance,
                                          CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }


    @InjectedFieldSignature("com.weldatra.advodroid.customviews.SliderImageActivity.mFeedRepository")
    public static void injectFeedRepository(SliderImageActivity instance,
                                       FeedRepositoryImpl feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
