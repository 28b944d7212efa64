package app.jobs.tasks;

import api.requests.ProgramApi;
import feed3.FeedRepository;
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
public final class FeedActionJobInjector implements MembersInjector<FeedActionJob> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ProgramApi> programApiProvider;

  private final Provider<FeedActions> feedActionsProvider;

  public FeedActionJobInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> programApiProvider,
      Provider<FeedActions> feedActionsProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.programApiProvider = programApiProvider;
    this.feedActionsProvider = feedActionsProvider;
  }

  public static MembersInjector<FeedActionJob> create(Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> programApiProvider,
      Provider<FeedActions> feedActionsProvider) {
    return new FeedActionJobInjector(feedRepositoryProvider, programApiProvider, feedActionsProvider);
  }

  @Override
  public void injectMembers(FeedActionJob instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectProgramApi(instance, programApiProvider.get());
    injectFeedActions(instance, feedActionsProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedActionJob.feedRepository")
  public static void injectFeedRepository(FeedActionJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedActionJob.programApi")
  public static void injectProgramApi(FeedActionJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedActionJob.feedActions")
  public static void injectFeedActions(FeedActionJob instance, FeedActions feedActions) {
    instance.feedActions = feedActions;
  }
}
