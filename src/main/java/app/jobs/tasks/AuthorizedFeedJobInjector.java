package app.jobs.tasks;

import api.requests.AuthRequests;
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
public final class AuthorizedFeedJobInjector implements MembersInjector<AuthorizedFeedJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<AuthRequests> authRequestsProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public AuthorizedFeedJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<AuthRequests> authRequestsProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.programApiProvider = programApiProvider;
    this.authRequestsProvider = authRequestsProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<AuthorizedFeedJob> create(Provider<ProgramApi> programApiProvider,
      Provider<AuthRequests> authRequestsProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new AuthorizedFeedJobInjector(programApiProvider, authRequestsProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthorizedFeedJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectAuthRequests(instance, authRequestsProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.AuthorizedFeedJob.programApi")
  public static void injectProgramApi(AuthorizedFeedJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.AuthorizedFeedJob.authRequests")
  public static void injectAuthRequests(AuthorizedFeedJob instance, AuthRequests authRequests) {
    instance.authRequests = authRequests;
  }

  @InjectedFieldSignature("app.jobs.tasks.AuthorizedFeedJob.feedRepository")
  public static void injectFeedRepository(AuthorizedFeedJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
