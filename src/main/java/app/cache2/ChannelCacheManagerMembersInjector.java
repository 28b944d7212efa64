/*
 * Fills the mProgramDataCacheManager field of an already-built ChannelCache, taking a ProgramStore
 * from the provider on each injectMembers call. It works alongside ChannelCacheManagerFactory,
 * whose constructor call leaves that field unset.
 */
package app.cache2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChannelCacheManagerMembersInjector implements MembersInjector<ChannelCache> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public ChannelCacheManagerMembersInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(ChannelCache instance) {
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  @InjectedFieldSignature("app.cache2.ChannelCache.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(ChannelCache instance,
      ProgramStore programDataCacheManager) {
    // The field is assigned directly, so it must stay accessible from this package; making it
    // private would break this line.
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
