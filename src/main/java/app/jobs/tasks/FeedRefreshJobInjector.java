package app.jobs.tasks;

import api.requests.FeedRequests;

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
public final class FeedRefreshJobInjector implements MembersInjector<FeedRefreshJob> {
  private final Provider<FeedRequests> feedRequestsProvider;

  public FeedRefreshJobInjector(Provider<FeedRequests> feedRequestsProvider) {
    this.feedRequestsProvider = feedRequestsProvider;
  }

  public static MembersInjector<FeedRefreshJob> create(Provider<FeedRequests> feedRequestsProvider) {
    return new FeedRefreshJobInjector(feedRequestsProvider);
  }

  @Override
  public void injectMembers(FeedRefreshJob instance) {
    injectFeedRequests(instance, feedRequestsProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.FeedRefreshJob.feedRequests")
  public static void injectFeedRequests(FeedRefreshJob instance, FeedRequests feedRequests) {
    instance.feedRequests = feedRequests;
  }
}
