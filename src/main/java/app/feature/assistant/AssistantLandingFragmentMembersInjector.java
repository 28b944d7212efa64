/*
 * Dagger members injector that fills the CacheManager field of an AssistantLandingFragment.
 * injectMembers pulls one instance from the provider per call and routes it through the static
 * setter, which other generated code can also call directly.
 */
package app.feature.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantLandingFragmentMembersInjector implements MembersInjector<AssistantLandingFragment> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantLandingFragmentMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AssistantLandingFragment instance) {
    // The provider decides whether this is a shared or fresh instance; the injector itself keeps
    // no state.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment.mCacheManager")
  public static void injectCacheManager(AssistantLandingFragment instance,
      CacheManager cacheManager) {
    // Direct field write, so mCacheManager must stay non-private and visible from this package.
    instance.mCacheManager = cacheManager;
  }
}
