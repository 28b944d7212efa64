/*
 * Dagger members injector for ResetUnviewedCounterJob. Each time injectMembers runs, it sets the
 * job's single @Inject field, feedActivityService, from a FeedRequests provider.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.FeedRequests;

@DaggerGenerated
@QualifierMetadata
public final class ResetUnviewedCounterJobMembersInjector implements MembersInjector<ResetUnviewedCounterJob> {
  @Override
  public void injectMembers(ResetUnviewedCounterJob instance) {
    injectFeedActivityService(instance, feedActivityServiceProvider.get());
  }

  /**
   * The only factory, since the constructor is private; it wraps the given provider without
   * calling it.
   */
  public static MembersInjector<ResetUnviewedCounterJob> create(
      Provider<FeedRequests> feedActivityServiceProvider) {
    return new ResetUnviewedCounterJobMembersInjector(feedActivityServiceProvider);
  }

  /**
   * Assigns the public field directly and can be used without an injector instance.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob.mFeedActivityService")
  public static void injectFeedActivityService(ResetUnviewedCounterJob instance,
      FeedRequests mFeedActivityService) {
    instance.feedActivityService = mFeedActivityService;
  }

  private final Provider<FeedRequests> feedActivityServiceProvider;

  private ResetUnviewedCounterJobMembersInjector(
      Provider<FeedRequests> feedActivityServiceProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
  }
}
