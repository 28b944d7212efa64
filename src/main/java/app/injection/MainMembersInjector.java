/*
 * Fills MainActivity's four injected fields from providers stored at construction. injectMembers
 * fetches each value with get() and passes it to a static setter that assigns a single field.
 * Field and parameter names do not always follow the type; for example, an EventThrottle is stored
 * in sessionManager.
 */
package app.injection;

import drawables.DrawableFactory;

import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.feature.EventThrottle;

import app.restrictions.AppRestrictionsReceiver;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the EventThrottle that ends up in MainActivity.sessionManager.
   */
  private final Provider<EventThrottle> mEventQueueProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<DrawableFactory> drawableFactoryProvider;

  private final Provider<AppRestrictionsReceiver> restrictionHandlerProvider;

  public MainMembersInjector(Provider<EventThrottle> mEventQueueProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<DrawableFactory> drawableFactoryProvider,
      Provider<AppRestrictionsReceiver> restrictionHandlerProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.drawableFactoryProvider = drawableFactoryProvider;
    this.restrictionHandlerProvider = restrictionHandlerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is fixed. If a get() fails, the fields before it are already assigned and the ones
    // after it stay unset.
    injectSessionManager(instance, mEventQueueProvider.get());
    injectCacheManager2(instance, mCacheManagerProvider.get());
    injectDrawableFactory(instance, drawableFactoryProvider.get());
    injectRestrictionHandler(instance, restrictionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance, EventThrottle mEventQueue) {
    instance.sessionManager = mEventQueue;
  }

  /**
   * The value goes into cacheManager2. This setter does not touch any other cache-manager field on
   * the activity.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.activity.MainActivity.cacheManager2")
  public static void injectCacheManager2(MainActivity instance, CacheManager mCacheManager) {
    instance.cacheManager2 = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.MainActivity.drawableFactory")
  public static void injectDrawableFactory(MainActivity instance, DrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }

  /**
   * Only stores the AppRestrictionsReceiver reference as restrictionHandler. No registration
   * happens here.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.activity.MainActivity.restrictionHandler")
  public static void injectRestrictionHandler(MainActivity instance,
      AppRestrictionsReceiver restrictionHandler) {
    instance.restrictionHandler = restrictionHandler;
  }
}
