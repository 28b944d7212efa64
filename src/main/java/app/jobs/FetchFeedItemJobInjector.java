/*
 * Injects the feed repository into a FetchFeedItemJob as a Dagger MembersInjector. The single
 * provider is resolved each time injectMembers runs, and its value is written straight into the
 * job's public field.
 */
package app.jobs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FetchFeedItemJobInjector implements MembersInjector<FetchFeedItemJob> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public FetchFeedItemJobInjector(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<FetchFeedItemJob> create(Provider<FeedRepository> feedRepositoryProvider) {
    return new FetchFeedItemJobInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(FetchFeedItemJob instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.FetchFeedItemJob.feedRepository")
  public static void injectFeedRepository(FetchFeedItemJob instance,
      FeedRepository feedRepository) {
    // Replaces any repository already on the job. Because the field is public, this setter also
    // works without a provider.
    instance.feedRepository = feedRepository;
  }
}
