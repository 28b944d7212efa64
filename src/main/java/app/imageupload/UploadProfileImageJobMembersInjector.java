/*
 * Dagger members injector for UploadProfileImageJob. It holds providers for the program API and
 * the cache manager, and injectMembers writes a value from each into the job's public fields.
 * Because the constructor is private, create is the only way to build one.
 */
package app.imageupload;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.ProgramApi;

@DaggerGenerated
@QualifierMetadata
public final class UploadProfileImageJobMembersInjector implements MembersInjector<UploadProfileImageJob> {
  /**
   * Sets userActionService first, then cacheManager; each get() asks its provider again.
   */
  @Override
  public void injectMembers(UploadProfileImageJob instance) {
    injectUserActionService(instance, userActionServiceProvider.get());
    injectCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Takes the providers in constructor order and does not call them until injectMembers.
   */
  public static MembersInjector<UploadProfileImageJob> create(
      Provider<ProgramApi> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    return new UploadProfileImageJobMembersInjector(userActionServiceProvider, mCacheManagerProvider);
  }

  /**
   * Static, so one field can be set without an injector instance; it assigns the public field
   * directly.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadProfileImageJob.mCacheManager")
  public static void injectCacheManager(UploadProfileImageJob instance, CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadProfileImageJob.mUserActionService")
  public static void injectUserActionService(UploadProfileImageJob instance,
      ProgramApi mUserActionService) {
    instance.userActionService = mUserActionService;
  }

  /**
   * Providers are kept rather than values, so every injectMembers call resolves them again.
   */
  private final Provider<ProgramApi> userActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private UploadProfileImageJobMembersInjector(Provider<ProgramApi> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }
}
