/*
 * Sets the `ProgramStore` field of an `OrganizationCodeActivity` from a provider that is stored at
 * construction. The provider is asked once per `injectMembers` call.
 */
package app.hilt.qrcode;

import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

@QualifierMetadata
@DaggerGenerated
public final class OrganizationCodeActivityMembersInjector implements MembersInjector<OrganizationCodeActivity> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  /**
   * Keeps the provider unresolved, so no `ProgramStore` is obtained until `injectMembers` runs.
   */
  public OrganizationCodeActivityMembersInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(OrganizationCodeActivity instance) {
    // Each call asks the provider again, so whether activities share one store depends on how the
    // binding behind the provider is scoped.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  /**
   * The activity lives in another package, so the field written here must be public for this
   * direct assignment to compile.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.qrcode.OrganizationCodeActivity.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(OrganizationCodeActivity instance,
      ProgramStore mProgramDataCacheManager) {
    instance.mProgramDataCacheManager = mProgramDataCacheManager;
  }
}
