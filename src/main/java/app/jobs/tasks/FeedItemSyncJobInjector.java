package app.jobs.tasks;

import api.requests.ProgramApi;
import feed3.FeedRepository;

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
public final class FeedItemSyncJobInjector implements MembersInjector<FeedItemSyncJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedItemSyncJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.programApiProvider = programApiProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<FeedItemSyncJob> create(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedItemSyncJobInjector(programApiProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedItemSyncJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemSyncJob.programApi")
  public static void injectProgramApi(FeedItemSyncJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemSyncJob.feedRepository")
  public static void injectFeedRepository(FeedItemSyncJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
