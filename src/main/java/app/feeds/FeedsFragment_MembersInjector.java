package app.feeds;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.FeedCache;

import feed3.FeedRepository;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  @Override
  public void injectMembers(FeedsFragment instance) {
    injectApiJobManagerHandler(instance, new ApiJobManagerHandler());
    injectFeedsCacheManager(instance, new FeedCache());
    injectFeedRepository(instance, new FeedRepository());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.filters.FeedsFragment.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(FeedsFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.filters.FeedsFragment.mFeedsCacheManager")
  public static void injectFeedsCacheManager(FeedsFragment instance,
      FeedCache feedsCacheManager) {
    instance.feedsCacheManager = feedsCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.filters.FeedsFragment.mFeedRepository")
  public static void injectFeedRepository(FeedsFragment instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
