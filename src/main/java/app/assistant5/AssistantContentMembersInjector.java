/*
 * Dagger members injector for AssistantContentActivity. It holds a CacheManager provider, and on
 * injectMembers it takes an instance from that provider. It then assigns the instance to the
 * activity's cacheManager field through the static injectCacheManager helper.
 */
package app.assistant5;

import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantContentMembersInjector implements MembersInjector<AssistantContentActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantContentMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AssistantContentActivity> create(Provider<CacheManager> cacheManagerProvider) {
    return new AssistantContentMembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantContentActivity instance) {
    // Each injection calls get() again, so whether activities share one CacheManager depends on
    // how the provider is bound.
    injectCacheManager(instance, cacheManagerProvider.get());
  }



    @InjectedFieldSignature("com.weldatra.advodroid.assistant.AssistantContentActivity.cacheManager")
    public static void injectCacheManager(AssistantContentActivity instance,
        CacheManager cacheManager) {
        // The field is assigned directly, so cacheManager must be a non-private field of
        // AssistantContentActivity.
        instance.cacheManager = cacheManager;
    }
}
