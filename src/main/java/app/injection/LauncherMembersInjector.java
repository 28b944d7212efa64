/*
 * Supplies a LauncherActivity with a ProgramStore. injectMembers gets an instance from the
 * provider, and the static setter stores it in the mProgramDataCacheManager field, which holds
 * that ProgramStore.
 */
package app.injection;

import com.weldatra.advodroid.activity.LauncherActivity;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LauncherMembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<ProgramStore> mProgramDataCacheManagerProvider;

  public LauncherMembersInjector(Provider<ProgramStore> mProgramDataCacheManagerProvider) {
    this.mProgramDataCacheManagerProvider = mProgramDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // get() runs on every call, so repeated injection replaces the field with whatever the
    // provider then returns.
    injectProgramDataCacheManager(instance, mProgramDataCacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.LauncherActivity.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(LauncherActivity instance,
      ProgramStore mProgramDataCacheManager) {
    instance.mProgramDataCacheManager = mProgramDataCacheManager;
  }
}
