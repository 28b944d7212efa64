/*
 * Fills the cacheManager field of an AssistantSearchFragment. injectMembers asks the provider for
 * one CacheManager and hands it to the static injectCacheManager, which writes the field directly;
 * the static method can also be called alone with any instance and value.
 */
package app.assistant.actions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AssistantSearchFragmentMembersInjector implements MembersInjector<AssistantSearchFragment> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantSearchFragmentMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AssistantSearchFragment> create(Provider<CacheManager> cacheManagerProvider) {
    return new AssistantSearchFragmentMembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantSearchFragment instance) {
    // A new get() happens on every injection, so whether fragments share one CacheManager depends
    // on the provider's scope.
    injectCacheManager(instance, cacheManagerProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment.cacheManager")
  public static void injectCacheManager(AssistantSearchFragment instance, CacheManager cacheManager) {
    // A plain field write: cacheManager must be visible from this package, and a null value is
    // stored as is.
    instance.cacheManager = cacheManager;
  }
}
