/*
 * Dagger members injector for BookmarkContentJob. It holds one provider for each @Inject field,
 * and injectMembers pulls a value from each provider and writes it into the job's public fields.
 * Because the constructor is private, create is the only way to build one.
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
public final class BookmarkContentJobMembersInjector implements MembersInjector<BookmarkContentJob> {
  /**
   * Sets feedRepository first, then userActionService. Each get() asks its provider again, so the
   * provider's scope decides whether the same instance is reused.
   */
  @Override
  public void injectMembers(BookmarkContentJob instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
  }

  /**
   * Wraps the two providers without calling them; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BookmarkContentJob> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    return new BookmarkContentJobMembersInjector(feedRepositoryProvider, userActionServiceProvider);
  }

  /**
   * Static, so a caller can set this one field without an injector instance; it assigns the public
   * field directly.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.BookmarkContentJob.mFeedRepository")
  public static void injectFeedRepository(BookmarkContentJob instance, FeedRepository mFeedRepository) {
    instance.feedRepository = mFeedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.BookmarkContentJob.mUserActionService")
  public static void injectUserActionService(BookmarkContentJob instance,
      ProgramApi mUserActionService) {
    instance.userActionService = mUserActionService;
  }

  /**
   * Providers are kept rather than values, so every injectMembers call asks them again.
   */
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ProgramApi> userActionServiceProvider;

  private BookmarkContentJobMembersInjector(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userActionServiceProvider = userActionServiceProvider;
  }
}
