/*
 * Dagger-generated injector that fills LogoutJob's two service fields from providers. Each call to
 * injectMembers asks both providers for a value and hands it to a static setter. The static
 * setters can also be called on their own.
 */
package logout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.AdminService;
import app.cache2.ProgramStore;

@DaggerGenerated
@QualifierMetadata
public final class LogoutJobMembersInjector implements MembersInjector<LogoutJob> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public LogoutJobMembersInjector(Provider<AdminService> adminServiceProvider,
      Provider<ProgramStore> programDataCacheManagerProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  /**
   * Each call asks both providers again; whether the same instance comes back depends on the
   * binding's scope.
   */
  @Override
  public void injectMembers(LogoutJob instance) {
    injectAdminService(instance, adminServiceProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  /**
   * The annotation records which field this setter fills, under the field's declared name.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.adminactions.LogoutJob.mAdminService")
  public static void injectAdminService(LogoutJob instance, AdminService adminService) {
    instance.mAdminService = adminService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.adminactions.LogoutJob.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(LogoutJob instance,
      ProgramStore programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
