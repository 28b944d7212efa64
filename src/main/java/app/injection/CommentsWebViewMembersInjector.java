/*
 * Assigns the ApiJobManagerHandler and CacheManager fields of a CommentsWebViewActivity.
 * injectMembers pulls one instance from each stored provider, handler first, and passes it to the
 * matching static setter. The setters write the fields directly, so those fields must be
 * accessible from this package.
 */
package app.injection;

import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class CommentsWebViewMembersInjector implements MembersInjector<CommentsWebViewActivity> {
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public CommentsWebViewMembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(CommentsWebViewActivity instance) {
    // Each call asks the providers again. A second injectMembers on the same activity overwrites
    // both fields with whatever the providers then return.
    injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * The annotation names the target field so Dagger can link this setter to it.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.activity.CommentsWebViewActivity.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(CommentsWebViewActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.CommentsWebViewActivity.mCacheManager")
  public static void injectCacheManager(CommentsWebViewActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
