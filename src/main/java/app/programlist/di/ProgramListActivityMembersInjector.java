/*
 * Fills the single mAdminService field of a ProgramListActivity: injectMembers asks the stored
 * provider for an AdminService and passes it to the static setter, which writes the field
 * directly.
 */
package app.programlist.di;

import com.weldatra.advodroid.login.programlist.ProgramListActivity;

import api.requests.AdminService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramListActivityMembersInjector implements MembersInjector<ProgramListActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  public ProgramListActivityMembersInjector(Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(ProgramListActivity instance) {
    // A new get call is made on every injection, so instance sharing depends on the provider's
    // scope.
    injectAdminService(instance, mAdminServiceProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.ProgramListActivity.mAdminService")
  public static void injectAdminService(ProgramListActivity instance, AdminService mAdminService) {
    // The activity lives in another package, so this field must stay public.
    instance.mAdminService = mAdminService;
  }
}
