/*
 * Implements Dagger's MembersInjector for AllNotificationsCard. injectMembers takes one
 * CacheManager from the provider and passes it to the static injectCacheManager, which assigns the
 * card's public field.
 */
package app.assistant.model;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AllNotificationsCardInjector implements MembersInjector<AllNotificationsCard> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AllNotificationsCardInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AllNotificationsCard instance) {
    // Calls get() once per injected card, so sharing of the CacheManager depends on how the
    // provider is scoped.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.models.NotificationCardModel.mCacheManager")
  public static void injectCacheManager(AllNotificationsCard instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
