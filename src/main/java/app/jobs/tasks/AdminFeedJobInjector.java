package app.jobs.tasks;

import api.requests.AdminService;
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
public final class AdminFeedJobInjector implements MembersInjector<AdminFeedJob> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public AdminFeedJobInjector(Provider<AdminService> adminServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<AdminFeedJob> create(Provider<AdminService> adminServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new AdminFeedJobInjector(adminServiceProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(AdminFeedJob instance) {
    injectAdminService(instance, adminServiceProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.AdminFeedJob.adminService")
  public static void injectAdminService(AdminFeedJob instance, AdminService adminService) {
    instance.adminService = adminService;
  }

  @InjectedFieldSignature("app.jobs.tasks.AdminFeedJob.feedRepository")
  public static void injectFeedRepository(AdminFeedJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
