/*
 * Dagger members injector that fills the cacheManager field of AssistantDetailsFragment from a
 * provider.
 */
package app.assistant.listener;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantDetailsFragmentMembersInjector implements MembersInjector<AssistantDetailsFragment> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantDetailsFragmentMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AssistantDetailsFragment instance) {
    // Every injectMembers call asks the provider again, so the binding's scope decides whether
    // fragments share one CacheManager.
    AssistantDetailsFragmentMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.AssistantDetailsFragment.cacheManager")
  public static void injectCacheManager(AssistantDetailsFragment instance, CacheManager cacheManager) {
    // Writes the field directly, so cacheManager must stay non-private in the fragment.
    instance.cacheManager = cacheManager;
  }
}
