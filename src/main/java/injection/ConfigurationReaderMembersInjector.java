/*
 * Dagger members injector that sets the cacheManager field of an already built
 * ConfigurationReader, taking the value from the provider at each injectMembers call.
 */
package injection;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfigurationReaderMembersInjector implements MembersInjector<ConfigurationReader> {
  private final Provider<CacheManager> cacheManagerProvider;

  public ConfigurationReaderMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(ConfigurationReader instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.appconfiguration.ConfigurationReader.cacheManager")
  public static void injectCacheManager(ConfigurationReader instance, CacheManager cacheManager) {
    // The field is assigned directly, so it must stay non-private and visible from this package. A
    // null cacheManager is stored as it is.
    instance.cacheManager = cacheManager;
  }
}
