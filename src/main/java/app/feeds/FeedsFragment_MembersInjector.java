/*
 * Fills the three dependency fields of a FeedsFragment from providers held since construction.
 * injectMembers pulls one value from each provider in turn and hands it to a matching static
 * setter, which writes straight into the fragment's field. The static setters can also be called
 * alone to set a single field. The class holds no state beyond the providers, so one instance can
 * inject many fragments.
 */
package app.feeds;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.FeedCache;

import feed3.FeedRepository;

import jobqueue.ApiJobManagerHandler;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<FeedCache> feedsCacheManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedsFragment_MembersInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<FeedCache> feedsCacheManagerProvider, Provider<FeedRepository> feedRepositoryProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.feedsCacheManagerProvider = feedsCacheManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  // Used instead of the constructor; it only wraps the three providers, and nothing is resolved
  // until injectMembers runs.
  public static MembersInjector<FeedsFragment> create(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<FeedCache> feedsCacheManagerProvider, Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedsFragment_MembersInjector(apiJobManagerHandlerProvider, feedsCacheManagerProvider,
        feedRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedsFragment instance) {
    // Each get() runs at injection time, so whether the fragment receives a shared or a fresh
    // instance depends on how each provider's binding is scoped.
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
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
