/*
 * Fills the two dependency fields of a ContentViewedJob from Dagger providers. create keeps the
 * two providers. Each injectMembers call takes a value from each provider, feed repository first
 * and user action service second, and passes it to a static setter that assigns the job's field
 * directly. The static setters can also be called on their own with a value the caller already
 * has.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.ProgramApi;
import feed3.FeedRepository;

@DaggerGenerated
@QualifierMetadata
public final class ContentViewedJobMembersInjector implements MembersInjector<ContentViewedJob> {
  @Override
  public void injectMembers(ContentViewedJob instance) {
    // get() is called on every injection, so whether jobs share one repository instance depends on
    // how the provider is scoped, not on this class.
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
  }

  public static MembersInjector<ContentViewedJob> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    return new ContentViewedJobMembersInjector(feedRepositoryProvider, userActionServiceProvider);
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ContentViewedJob.mFeedRepository")
  public static void injectFeedRepository(ContentViewedJob instance, FeedRepository mFeedRepository) {
    // Plain field assignment with no null check, so the field must be accessible from this
    // package.
    instance.feedRepository = mFeedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ContentViewedJob.mUserActionService")
  public static void injectUserActionService(ContentViewedJob instance,
      ProgramApi mUserActionService) {
    instance.userActionService = mUserActionService;
  }

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ProgramApi> userActionServiceProvider;

  private ContentViewedJobMembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userActionServiceProvider = userActionServiceProvider;
  }
}
