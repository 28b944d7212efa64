/*
 * Fills WelcomeActivity's mAdminService and mProgramsRepository fields. injectMembers pulls one
 * value from each provider, admin service first, and hands it to a static setter that assigns the
 * field. The setters can also be called on their own with values already in hand.
 */
package app.injection;

import com.weldatra.advodroid.activity.WelcomeActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AdminService;

import app.di.login.ProgramsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeMembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<ProgramsRepository> mProgramsRepositoryProvider;

  public WelcomeMembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<ProgramsRepository> mProgramsRepositoryProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mProgramsRepositoryProvider = mProgramsRepositoryProvider;
  }

  /**
   * Each call fetches values from the providers again and overwrites both fields on the same
   * activity.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectAdminService(instance, mAdminServiceProvider.get());
    injectProgramsRepository(instance, mProgramsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.WelcomeActivity.mAdminService")
  public static void injectAdminService(WelcomeActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  /**
   * The signature identifies the target field for Dagger.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.activity.WelcomeActivity.mProgramsRepository")
  public static void injectProgramsRepository(WelcomeActivity instance,
      ProgramsRepository mProgramsRepository) {
    instance.mProgramsRepository = mProgramsRepository;
  }
}
