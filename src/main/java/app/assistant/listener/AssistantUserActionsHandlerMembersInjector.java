/*
 * Dagger members injector that sets the cache manager, event throttle and job manager handler
 * fields on AssistantUserActionsHandler from three providers.
 */
package app.assistant.listener;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.feature.EventThrottle;

import javax.inject.Provider;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class AssistantUserActionsHandlerMembersInjector implements MembersInjector<AssistantUserActionsHandler> {
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<EventThrottle> eventQueueProvider;
  private final Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  /**
   * Only stores the providers; nothing is obtained until injectMembers runs.
   */
  public AssistantUserActionsHandlerMembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<EventThrottle> eventQueueProvider,
      Provider<ApiJobManagerHandler> jobManagerHandlerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.jobManagerHandlerProvider = jobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(AssistantUserActionsHandler instance) {
    // Each call asks every provider again, so each binding's scope decides whether handlers share
    // instances.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler.mCacheManager")
  public static void injectCacheManager(AssistantUserActionsHandler instance, CacheManager cacheManager) {
    // These static setters write the handler's fields directly, so those fields must stay
    // non-private. Each setter can also be called alone to set a single field.
    instance.mCacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler.mEventQueue")
  public static void injectEventQueue(AssistantUserActionsHandler instance, EventThrottle eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler.mJobManagerHandler")
  public static void injectJobManagerHandler(AssistantUserActionsHandler instance,
      ApiJobManagerHandler jobManagerHandler) {
    instance.mJobManagerHandler = jobManagerHandler;
  }
}
