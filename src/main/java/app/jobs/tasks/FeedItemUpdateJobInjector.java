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
public final class FeedItemUpdateJobInjector implements MembersInjector<FeedItemUpdateJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedItemUpdateJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.programApiProvider = programApiProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<FeedItemUpdateJob> create(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedItemUpdateJobInjector(programApiProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedItemUpdateJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemUpdateJob.programApi")
  public static void injectProgramApi(FeedItemUpdateJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemUpdateJob.feedRepository")
  public static void injectFeedRepository(FeedItemUpdateJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
