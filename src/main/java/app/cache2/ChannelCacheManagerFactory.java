/*
 * Supplies ChannelCache objects to Dagger: get() builds the cache from a SolsaRelRepository, then
 * hands it a ProgramStore through ChannelCacheManagerMembersInjector, each value taken from its
 * own provider.
 */
package app.cache2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.channel2.SolsaRelRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChannelCacheManagerFactory implements Factory<ChannelCache> {
  private final Provider<SolsaRelRepository> provideRepositoryProvider;

  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public ChannelCacheManagerFactory(Provider<SolsaRelRepository> provideRepositoryProvider,
      Provider<ProgramStore> programDataCacheManagerProvider) {
    this.provideRepositoryProvider = provideRepositoryProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public ChannelCache get() {
    ChannelCache instance = newInstance(provideRepositoryProvider.get());
    // Member injection has to follow construction because it sets a value on the already built
    // instance.
    ChannelCacheManagerMembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
    return instance;
  }

  // Runs only the constructor, so a cache built here has no ProgramStore until a caller injects
  // one.
  public static ChannelCache newInstance(SolsaRelRepository provideRepository) {
    return new ChannelCache(provideRepository);
  }
}
