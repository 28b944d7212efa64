package app.jobs.tasks;

import api.requests.ProgramApi;
import com.weldatra.advodroid.cache.CacheManager;
import feed3.FeedActions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class ProgramActionJobInjector implements MembersInjector<ProgramActionJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<FeedActions> feedActionsProvider;

  public ProgramActionJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<FeedActions> feedActionsProvider) {
    this.programApiProvider = programApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.feedActionsProvider = feedActionsProvider;
  }

  public static MembersInjector<ProgramActionJob> create(Provider<ProgramApi> programApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<FeedActions> feedActionsProvider) {
    return new ProgramActionJobInjector(programApiProvider, cacheManagerProvider, feedActionsProvider);
  }

  @Override
  public void injectMembers(ProgramActionJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectFeedActions(instance, feedActionsProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.ProgramActionJob.programApi")
  public static void injectProgramApi(ProgramActionJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.ProgramActionJob.cacheManager")
  public static void injectCacheManager(ProgramActionJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("app.jobs.tasks.ProgramActionJob.feedActions")
  public static void injectFeedActions(ProgramActionJob instance, FeedActions feedActions) {
    instance.feedActions = feedActions;
  }
}
