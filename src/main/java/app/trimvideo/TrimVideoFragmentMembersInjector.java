/*
 * Dagger members injector for TrimVideoFragment: it holds a provider of ProgramStore, and
 * injectMembers pulls a fresh value from the provider on each call and writes it into the
 * fragment's field.
 */
package app.trimvideo;

import javax.inject.Provider;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrimVideoFragmentMembersInjector implements MembersInjector<TrimVideoFragment> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public TrimVideoFragmentMembersInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  public static MembersInjector<TrimVideoFragment> create(Provider<ProgramStore> programDataCacheManagerProvider) {
    return new TrimVideoFragmentMembersInjector(programDataCacheManagerProvider);
  }

  @Override
  public void injectMembers(TrimVideoFragment instance) {
    // get() is called on every injection, so a scoped or unscoped provider decides whether
    // fragments share one store.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(TrimVideoFragment instance,
      ProgramStore programDataCacheManager) {
    // Assigns the field directly, so the field must stay visible to this class.
    instance.mProgramDataCacheManager=programDataCacheManager;
  }
}
