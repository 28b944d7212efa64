/*
 * Dagger field-injection helpers for the custom-tab broadcast receiver. Each static method writes
 * one dependency straight into the matching receiver field, and its annotation names that field.
 * The assignments are independent of one another, so the job handler, feed repository, global
 * disposable, cache manager and event throttle can be filled one call at a time in any order.
 */
package app.hilt.receiver;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepository;
import jobqueue.ApiJobManagerHandler;
import app.feature.EventThrottle;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

@QualifierMetadata
@DaggerGenerated
public final class CustomTabReceiverInjector {

  /**
   * There is no null check, so a null argument simply leaves the field null.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(CustomTabBroadcastReceiver instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver.mFeedRepository")
  public static void injectFeedRepository(CustomTabBroadcastReceiver instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  /**
   * Stores the given reference itself, so the receiver shares the caller's disposable rather than
   * holding a copy.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver.mGlobalCompositeDisposable")
  public static void injectGlobalCompositeDisposable(CustomTabBroadcastReceiver instance,
      CompositeDisposable globalCompositeDisposable) {
    instance.mGlobalCompositeDisposable = globalCompositeDisposable;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver.mCacheManager")
  public static void injectCacheManager(CustomTabBroadcastReceiver instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  /**
   * Like the other helpers, this overwrites any value the field already held.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver.mEventQueue")
  public static void injectEventQueue(CustomTabBroadcastReceiver instance,
      EventThrottle eventQueue) {
    instance.mEventQueue = eventQueue;
  }
}
