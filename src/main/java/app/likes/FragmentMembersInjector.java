/*
 * Fills four dependency fields of an OverflowMenuBottomSheet from Dagger providers. The providers
 * are stored once, either by the constructor or by the static create factory. injectMembers then
 * asks each provider for an instance and hands it to a static per-field setter, which only assigns
 * that field. The static setters can also be called on their own to set a single field.
 */
package app.likes;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.feature.EventThrottle;

import jobqueue.ApiJobManagerHandler;

import api.requests.ContentRequests;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FragmentMembersInjector implements MembersInjector<OverflowMenuBottomSheet> {
  /**
   * Providers are held rather than instances, so each injectMembers call does a fresh get();
   * whether that returns a new or a shared object depends on the binding's scope.
   */
  private final Provider<ApiJobManagerHandler> apiJobManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ContentRequests> contentServiceProvider;

  private final Provider<EventThrottle> eventQueueProvider;

  public FragmentMembersInjector(Provider<ApiJobManagerHandler> apiJobManagerProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ContentRequests> contentServiceProvider,
      Provider<EventThrottle> eventQueueProvider) {
    this.apiJobManagerProvider = apiJobManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.eventQueueProvider = eventQueueProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same provider order.
   */
  public static MembersInjector<OverflowMenuBottomSheet> create(
      Provider<ApiJobManagerHandler> apiJobManagerProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ContentRequests> contentServiceProvider, Provider<EventThrottle> eventQueueProvider) {
    return new FragmentMembersInjector(apiJobManagerProvider, cacheManagerProvider, contentServiceProvider,
        eventQueueProvider);
  }

  @Override
  public void injectMembers(OverflowMenuBottomSheet instance) {
    // Fields are set in a fixed order: job manager, cache, content requests, then event throttle.
    // If a provider throws, the fields after it stay unset.
    injectApiJobManager(instance, apiJobManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectContentService(instance, contentServiceProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu.mApiJobManagerHandler")
  public static void injectApiJobManager(OverflowMenuBottomSheet instance,
      ApiJobManagerHandler apiJobManager) {
    // The value is not null-checked, so a null from the provider is stored as is.
    instance.mApiJobManagerHandler = apiJobManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu.mCacheManager")
  public static void injectCacheManager(OverflowMenuBottomSheet instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu.mContentService")
  public static void injectContentService(OverflowMenuBottomSheet instance,
      ContentRequests contentService) {
    instance.mContentService = contentService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu.mEventQueue")
  public static void injectEventQueue(OverflowMenuBottomSheet instance, EventThrottle eventQueue) {
    instance.mEventQueue = eventQueue;
  }
}
