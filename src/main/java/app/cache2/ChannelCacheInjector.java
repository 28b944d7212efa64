package app.cache2;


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
public final class ChannelCacheInjector implements MembersInjector<ChannelCache> {
  private final Provider<ProgramStore> programStoreProvider;

  public ChannelCacheInjector(Provider<ProgramStore> programStoreProvider) {
    this.programStoreProvider = programStoreProvider;
  }

  public static MembersInjector<ChannelCache> create(Provider<ProgramStore> programStoreProvider) {
    return new ChannelCacheInjector(programStoreProvider);
  }

  @Override
  public void injectMembers(ChannelCache instance) {
    injectProgramStore(instance, programStoreProvider.get());
  }

  @InjectedFieldSignature("app.cache2.ChannelCache.mProgramDataCacheManager")
  public static void injectProgramStore(ChannelCache instance, ProgramStore programStore) {
    instance.mProgramDataCacheManager = programStore;
  }
}
