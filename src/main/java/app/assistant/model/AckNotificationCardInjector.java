/*
 * Implements Dagger's MembersInjector for AckNotificationCard. injectMembers takes one
 * CacheManager from the provider and passes it to the static injectCacheManager, which writes the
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
public final class AckNotificationCardInjector implements MembersInjector<AckNotificationCard> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AckNotificationCardInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AckNotificationCard instance) {
    // Calls get() once for each injected card. Whether cards share one CacheManager therefore
    // depends on how the provider is scoped.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel.mCacheManager")
  public static void injectCacheManager(AckNotificationCard instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
