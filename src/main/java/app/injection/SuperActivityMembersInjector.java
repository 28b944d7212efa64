/*
 * Assigns SuperActivity's two injected fields. injectMembers takes an AdminService and then a
 * CacheManager from the stored providers and passes each to a static setter that writes the public
 * field directly.
 */
package app.injection;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AdminService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuperActivityMembersInjector implements MembersInjector<SuperActivity> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SuperActivityMembersInjector(Provider<AdminService> adminServiceProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(SuperActivity instance) {
    // AdminService is requested first. If that get() throws, mCacheManager stays unset.
    injectAdminService(instance, adminServiceProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.SuperActivity.mAdminService")
  public static void injectAdminService(SuperActivity instance, AdminService adminService) {
    instance.mAdminService = adminService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.SuperActivity.mCacheManager")
  public static void injectCacheManager(SuperActivity instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
