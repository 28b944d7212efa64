package app.ui.content;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseContentListFragmentMembersInjector implements MembersInjector<BaseContentListFragment> {

  @Override
  public void injectMembers(BaseContentListFragment instance) {
    injectCacheManager(instance, CacheModule_ProvideCacheManagerFactory.provideCacheManager());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.BaseContentListFragment.mCacheManager")
  public static void injectCacheManager(BaseContentListFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
