/*
 * Dagger members injector for PostShareJob. It fills the job's three @Inject fields (the program
 * API, the cache manager and the feed actions) from matching providers. create builds it from
 * those providers. injectMembers takes a value from each provider and hands it to the static
 * inject methods, which assign the public fields directly.
 */
package app.imageupload;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.ProgramApi;
import feed3.FeedActions;

@DaggerGenerated
@QualifierMetadata
public final class PostShareJobMembersInjector implements MembersInjector<PostShareJob> {
  /**
   * Sets the fields in this order: program API, cache manager, feed actions. Each get() is a fresh
   * request to the provider.
   */
  @Override
  public void injectMembers(PostShareJob instance) {
    injectUserActionService(instance, userActionServiceProvider.get());
    injectCacheManager(instance, mCacheManagerProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the private constructor's parameters, and does not
   * call them.
   */
  public static MembersInjector<PostShareJob> create(
      Provider<ProgramApi> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<FeedActions> feedRepositoryProvider) {
    return new PostShareJobMembersInjector(userActionServiceProvider, mCacheManagerProvider, feedRepositoryProvider);
  }

  /**
   * Static setters let a caller inject a single field without a full injector.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.PostShareJob.feedRepository")
  public static void injectFeedRepository(PostShareJob instance, FeedActions feedRepository) {
    instance.feedRepository = feedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.PostShareJob.mCacheManager")
  public static void injectCacheManager(PostShareJob instance, CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.PostShareJob.userActionService")
  public static void injectUserActionService(PostShareJob instance, ProgramApi userActionService) {
    instance.userActionService = userActionService;
  }

  /**
   * One provider per injected field, fixed at construction.
   */
  private final Provider<ProgramApi> userActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<FeedActions> feedRepositoryProvider;

  private PostShareJobMembersInjector(Provider<ProgramApi> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<FeedActions> feedRepositoryProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }
}
