/*
 * Sets the three injected fields of an EditUserProfileFragment: the cache manager, the API job
 * manager handler and the error handler. injectMembers takes one value from each provider in that
 * order and writes it through the matching static setter. Each setter can also be called alone to
 * set a single field. The providers are fixed at construction and are asked again on every
 * injectMembers call, so whether the same instance comes back depends on their scope.
 */
package app.userprofile;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import errors.ErrorHandler;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class NewEditUserProfileFragment_MembersInjector implements MembersInjector<EditUserProfileFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NewEditUserProfileFragment_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each get() runs at call time, so a provider that throws leaves the earlier fields set and the
   * later ones untouched.
   */
  @Override
  public void injectMembers(EditUserProfileFragment instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.mCacheManager")
  public static void injectMCacheManager(EditUserProfileFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.mApiJobManagerHandler")
  public static void injectMApiJobManagerHandler(EditUserProfileFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.errorHandler")
  public static void injectErrorHandler(EditUserProfileFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
