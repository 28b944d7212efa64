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
public final class FeedItemActionJobInjector implements MembersInjector<FeedItemActionJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedItemActionJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.programApiProvider = programApiProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<FeedItemActionJob> create(Provider<ProgramApi> programApiProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedItemActionJobInjector(programApiProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedItemActionJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemActionJob.programApi")
  public static void injectProgramApi(FeedItemActionJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedItemActionJob.feedRepository")
  public static void injectFeedRepository(FeedItemActionJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
