/*
 * Fills a UserProfileFragment's cache manager and event throttle fields from two providers held
 * since construction. injectMembers asks each provider once per call, cache manager first, and
 * assigns the results through the static setters. Those setters can also be used to set one field
 * alone.
 */
package app.userprofile;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.feature.EventThrottle;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<EventThrottle> mEventQueueProvider;

  public UserProfileFragment_MembersInjector(Provider<CacheManager> mCacheManagerProvider,
      Provider<EventThrottle> mEventQueueProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  /**
   * No null check is made; whatever a provider returns is written straight to the field.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.fragments.UserProfileFragment.mCacheManager")
  public static void injectMCacheManager(UserProfileFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.fragments.UserProfileFragment.mEventQueue")
  public static void injectMEventQueue(UserProfileFragment instance, EventThrottle mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
