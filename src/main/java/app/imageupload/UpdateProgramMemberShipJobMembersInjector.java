/*
 * Dagger members injector for UpdateProgramMembershipJob. It keeps providers for an AdminService
 * and a FeedRepository. In injectMembers it fetches one of each and stores them in the job's
 * membershipService and feedRepository fields. Because the constructor is private, create is the
 * only factory.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.AdminService;
import feed3.FeedRepository;

@DaggerGenerated
@QualifierMetadata
public final class UpdateProgramMemberShipJobMembersInjector implements MembersInjector<UpdateProgramMembershipJob> {
  /**
   * The admin service is set before the feed repository; both come from fresh get() calls.
   */
  @Override
  public void injectMembers(UpdateProgramMembershipJob instance) {
    injectAdminService(instance, adminServiceProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static MembersInjector<UpdateProgramMembershipJob> create(
      Provider<AdminService> adminServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new UpdateProgramMemberShipJobMembersInjector(adminServiceProvider, feedRepositoryProvider);
  }

  /**
   * The AdminService value is stored in the job's membershipService field.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob.mAdminService")
  public static void injectAdminService(UpdateProgramMembershipJob instance, AdminService mAdminService) {
    instance.membershipService = mAdminService;
  }

  /**
   * Assigns the public field directly; it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob.mFeedRepository")
  public static void injectFeedRepository(UpdateProgramMembershipJob instance,
      FeedRepository mFeedRepository) {
    instance.feedRepository = mFeedRepository;
  }

  /**
   * Providers are kept rather than values, so every injectMembers call asks them again.
   */
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private UpdateProgramMemberShipJobMembersInjector(
      Provider<AdminService> adminServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }
}
