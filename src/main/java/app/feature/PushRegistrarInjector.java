package app.feature;

import api.requests.AdminService;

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
public final class PushRegistrarInjector implements MembersInjector<PushRegistrar> {
  private final Provider<AdminService> adminServiceProvider;

  public PushRegistrarInjector(Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }

  public static MembersInjector<PushRegistrar> create(Provider<AdminService> adminServiceProvider) {
    return new PushRegistrarInjector(adminServiceProvider);
  }

  @Override
  public void injectMembers(PushRegistrar instance) {
    injectAdminService(instance, adminServiceProvider.get());
  }

  @InjectedFieldSignature("app.feature.PushRegistrar.mAdminService")
  public static void injectAdminService(PushRegistrar instance, AdminService adminService) {
    instance.mAdminService = adminService;
  }
}
