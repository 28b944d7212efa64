/*
 * Sets the feed repository and cache manager fields of a SliderImageActivity from two providers.
 * The constructor keeps the providers, and injectMembers draws one value from each, repository
 * first, and passes it to the static setters. Those setters write straight into the activity's
 * fields and can also be called on their own with ready values.
 */
package app.slider;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SliderImageActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import feed3.FeedRepositoryImpl;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SliderImageInjector implements MembersInjector<SliderImageActivity> {
    private final Provider<FeedRepositoryImpl> feedRepositoryProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public SliderImageInjector(Provider<FeedRepositoryImpl> feedRepositoryProvider,
                               Provider<CacheManager> cacheManagerProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public void injectMembers(SliderImageActivity instance) {
        // Each get() runs at injection time, so the provider's binding decides whether the
        // activity receives a shared or a new instance.
        injectFeedRepository(instance, feedRepositoryProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
    }

    @InjectedFieldSignature("com.weldatra.advodroid.customviews.SliderImageActivity.mCacheManager")
    public static void injectCacheManager(SliderImageActivity instance,
                                          CacheManager cacheManager) {
        // The setter lives in another package, so mCacheManager must be public in
        // SliderImageActivity for this assignment to compile.
        instance.mCacheManager = cacheManager;
    }


    @InjectedFieldSignature("com.weldatra.advodroid.customviews.SliderImageActivity.mFeedRepository")
    public static void injectFeedRepository(SliderImageActivity instance,
                                       FeedRepositoryImpl feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
