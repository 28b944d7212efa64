/*
 * Fills the cacheManager field of an ExploreActivity: injectMembers asks the stored provider for a
 * CacheManager and passes it to the static setter, which writes the field directly.
 */
package app.explore.di;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.explore.ExploreActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExploreActivityMembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  public ExploreActivityMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    // The provider is asked on every call, so whether the activity gets a shared or fresh
    // CacheManager depends on how the provider is scoped.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.explore.ExploreActivity.cacheManager")
  public static void injectCacheManager(ExploreActivity instance, CacheManager cacheManager) {
    // The field is written from another package, so it must stay public on ExploreActivity.
    instance.cacheManager = cacheManager;
  }
}
