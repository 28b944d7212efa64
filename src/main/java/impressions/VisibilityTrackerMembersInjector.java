/*
 * Dagger members injector for VisibilityTracker: injectMembers fetches a CacheManager from the
 * provider on each call and assigns it to the instance's cacheManager field. The static helper
 * does only the assignment, so other injection code can call it with a CacheManager it already
 * holds.
 */
package impressions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VisibilityTrackerMembersInjector implements MembersInjector<VisibilityTracker> {
  private final Provider<CacheManager> cacheManagerProvider;

  public VisibilityTrackerMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(VisibilityTracker instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker.mCacheManager")
  public static void injectCacheManager(VisibilityTracker instance, CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }
}
