/*
 * Fills four fields of an AssetsLoadingActivity from providers. The constructor stores one
 * javax.inject Provider per dependency. injectMembers asks each provider for an instance with
 * get() and hands it to a static setter, which assigns the matching field directly. The setters
 * can also be called on their own with a value already in hand. Fields are written in a fixed
 * order: cache manager, feed repository, programs repository, then admin service.
 */
package app.injection;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AdminService;

import feed3.FeedRepositoryImpl;

import app.di.login.ProgramsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssetsLoadingMembersInjector implements MembersInjector<AssetsLoadingActivity> {
  /**
   * Source of the value for the activity's mCacheManager field. get() is called on each
   * injectMembers call, so whether the same instance comes back depends on the provider's binding.
   */
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<FeedRepositoryImpl> mFeedRepositoryProvider;

  private final Provider<ProgramsRepository> mProgramsRepositoryProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  /**
   * Providers are stored as given, with no null check. A null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public AssetsLoadingMembersInjector(Provider<CacheManager> mCacheManagerProvider,
      Provider<FeedRepositoryImpl> mFeedRepositoryProvider,
      Provider<ProgramsRepository> mProgramsRepositoryProvider,
      Provider<AdminService> mAdminServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mProgramsRepositoryProvider = mProgramsRepositoryProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    // If any get() throws, the fields earlier in this sequence are already set and the later ones
    // stay unassigned.
    injectCacheManager(instance, mCacheManagerProvider.get());
    injectFeedRepository(instance, mFeedRepositoryProvider.get());
    injectProgramsRepository(instance, mProgramsRepositoryProvider.get());
    injectAdminService(instance, mAdminServiceProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.AssetsLoadingActivity.mCacheManager")
  public static void injectCacheManager(AssetsLoadingActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.AssetsLoadingActivity.mFeedRepository")
  public static void injectFeedRepository(AssetsLoadingActivity instance,
      FeedRepositoryImpl mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.AssetsLoadingActivity.mProgramsRepository")
  public static void injectProgramsRepository(AssetsLoadingActivity instance,
      ProgramsRepository mProgramsRepository) {
    instance.mProgramsRepository = mProgramsRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.AssetsLoadingActivity.mAdminService")
  public static void injectAdminService(AssetsLoadingActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
