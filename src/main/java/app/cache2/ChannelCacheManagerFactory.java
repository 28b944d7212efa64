/*
 * Builds a ChannelCache by passing it the SolsaRelRepository taken from the provider, creating a
 * new instance on every get call; the ProgramStore field is left for
 * ChannelCacheManagerMembersInjector to set.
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

  public ChannelCacheManagerFactory(Provider<SolsaRelRepository> provideRepositoryProvider) {
    this.provideRepositoryProvider = provideRepositoryProvider;
  }

  @Override
  public ChannelCache get() {
    return newInstance(provideRepositoryProvider.get());
  }

  // Constructs directly from a repository without a provider, and leaves mProgramDataCacheManager
  // unset.
  public static ChannelCache newInstance(SolsaRelRepository provideRepository) {
    return new ChannelCache(provideRepository);
  }
}
