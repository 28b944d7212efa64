/*
 * Fills the five dependency fields of a ContentDeepLinkDialogFragment from Dagger providers. The
 * constructor keeps one provider per dependency. injectMembers calls get() on each provider in a
 * fixed order and hands each value to a static per-field setter, which assigns the fragment field
 * directly. The static setters can also be called alone to set a single field without building an
 * injector.
 */
package app.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

import jobqueue.ApiJobManagerHandler;

import api.requests.AdminService;
import api.requests.FeedRequests;
import app.di.login.ProgramsRepository;

@QualifierMetadata
@DaggerGenerated
public final class ContentDeepLinkDialogFragmentMembersInjector implements MembersInjector<ContentDeepLinkDialogFragment> {
  /**
   * Providers are held instead of instances, so no dependency is obtained until injectMembers
   * runs.
   */
  private final Provider<FeedRequests> feedActivityServiceProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<ProgramStore> programDataCacheManagerProvider;

  private final Provider<AdminService> adminServiceProvider;

  private final Provider<ProgramsRepository> programsRepositoryProvider;

  public ContentDeepLinkDialogFragmentMembersInjector(
      Provider<FeedRequests> feedActivityServiceProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ProgramStore> programDataCacheManagerProvider,
      Provider<AdminService> adminServiceProvider,
      Provider<ProgramsRepository> programsRepositoryProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
    this.adminServiceProvider = adminServiceProvider;
    this.programsRepositoryProvider = programsRepositoryProvider;
  }

  /**
   * get() is called again on every injection, so whether fragments share an instance depends on
   * the binding behind each provider. If any provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    injectFeedActivityService(instance, feedActivityServiceProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
    injectAdminService(instance, adminServiceProvider.get());
    injectProgramsRepository(instance, programsRepositoryProvider.get());
  }

  /**
   * The setter assigns the field directly, so the fragment field must be visible from this
   * package.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment.mFeedActivityService")
  public static void injectFeedActivityService(ContentDeepLinkDialogFragment instance,
      FeedRequests feedActivityService) {
    instance.feedActivityService = feedActivityService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(ContentDeepLinkDialogFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(ContentDeepLinkDialogFragment instance,
      ProgramStore programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment.mAdminService")
  public static void injectAdminService(ContentDeepLinkDialogFragment instance,
      AdminService adminService) {
    instance.adminService = adminService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment.mProgramsRepository")
  public static void injectProgramsRepository(ContentDeepLinkDialogFragment instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }
}
