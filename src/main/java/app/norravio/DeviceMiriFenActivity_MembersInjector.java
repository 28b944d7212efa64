/*
 * Sets the ApiJobManagerHandler and CacheManager dependencies on DeviceMiriFenActivity through two
 * independent static setters; injectMembers cannot be used, so each field is written by its own
 * call and the order between them does not matter.
 */
package app.norravio;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;

import jobqueue.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeviceMiriFenActivity_MembersInjector implements MembersInjector<DeviceMiriFenActivity> {
  @Override
  public void injectMembers(DeviceMiriFenActivity instance) {
    // Not supported by this injector; only the static methods below are available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(DeviceMiriFenActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    // Plain field write with no null check; the other setter leaves this field untouched.
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity.mCacheManager")
  public static void injectCacheManager(DeviceMiriFenActivity instance,
      CacheManager cacheManager) {
    // Independent of injectApiJobManagerHandler, so calling only one leaves the other field at its
    // previous value.
    instance.cacheManager = cacheManager;
  }
}
