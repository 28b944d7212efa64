package app.likes;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.feature.EventThrottle;

import jobqueue.ApiJobManagerHandler;

import api.requests.ContentRequests;

@DaggerGenerated
@QualifierMetadata
public final class FragmentMembersInjector implements MembersInjector<OverflowMenuBottomSheet> {
  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu.mApiJobManagerHandler")
  public static void injectApiJobManager(OverflowMenuBottomSheet instance,
      ApiJobManagerHandler apiJobManager) {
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
