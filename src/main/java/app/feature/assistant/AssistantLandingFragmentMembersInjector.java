package app.feature.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AssistantLandingFragmentMembersInjector implements MembersInjector<AssistantLandingFragment> {

  @Override
  public void injectMembers(AssistantLandingFragment instance) {
    injectCacheManager(instance, CacheModule_ProvideCacheManagerFactory.provideCacheManager());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment.mCacheManager")
  public static void injectCacheManager(AssistantLandingFragment instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
