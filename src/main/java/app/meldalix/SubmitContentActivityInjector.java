/*
 * Injects the cache manager into the submit-content activity. create wraps the constructor and
 * returns the MembersInjector interface. injectMembers gets a CacheManager from the stored
 * Provider on each call and assigns it through the static setter.
 */
package app.meldalix;

import javax.inject.Provider;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitContentActivityInjector implements MembersInjector<SubmitContentActivity> {
  /**
   * Only read inside injectMembers, so creating the injector resolves no CacheManager.
   */
  private final Provider<CacheManager> mCacheManagerProvider;

  public SubmitContentActivityInjector(Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<SubmitContentActivity> create(Provider<CacheManager> mCacheManagerProvider) {
    return new SubmitContentActivityInjector(mCacheManagerProvider);
  }

  @Override
  public void injectMembers(SubmitContentActivity instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmitContentActivity.mCacheManager")
  public static void injectMCacheManager(SubmitContentActivity instance,
      CacheManager mCacheManager) {
    // Overwrites any existing value without a null check.
    instance.cacheManager = mCacheManager;
  }
}
