/*
 * Injects three fields of a menu fragment. injectMembers pulls an instance from each provider in
 * turn: job manager handler, then cache manager, then program store. It hands each to a static
 * helper that assigns the field directly. Providers are kept instead of instances, so each
 * injection gets whatever its provider returns at that time.
 */
package app.settings;

import com.weldatra.advodroid.cache.CacheManager;

import app.cache2.ProgramStore;

import jobqueue.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({ })
public final class PrimarySettingsFragmentMembersInjector implements MembersInjector<MenuFragment> {
    @Override
    public void injectMembers(MenuFragment instance) {

        // The order is fixed; if any get() throws, fields later in the sequence keep their
        // previous value.
        injectApiJobManagerHandler(instance, mApiJobManagerHandler.get());
        injectCacheManager(instance, mCacheManager.get());
        injectProgramDataCacheManager(instance, mProgramDataCacheManager.get());
    }

    // Set once by the constructor; they are declared after injectMembers but read only when it
    // runs, after construction.
    private final Provider<ApiJobManagerHandler> mApiJobManagerHandler;
    private final Provider<CacheManager> mCacheManager;
    private final Provider<ProgramStore> mProgramDataCacheManager;

    public PrimarySettingsFragmentMembersInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandler, Provider<CacheManager> mCacheManager, Provider<ProgramStore> mProgramDataCacheManager) {
        this.mApiJobManagerHandler = mApiJobManagerHandler;
        this.mCacheManager = mCacheManager;
        this.mProgramDataCacheManager = mProgramDataCacheManager;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.PrimarySettingsFragment.mApiJobManagerHandler")
    public static void injectApiJobManagerHandler(
            MenuFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
        // Static, so the field can be set without providers; the field must be accessible from
        // this package.
        instance.apiJobManagerHandler = mApiJobManagerHandler;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.PrimarySettingsFragment.mCacheManager")
    public static void injectCacheManager(MenuFragment instance, CacheManager mCacheManager) {
        instance.cacheManager = mCacheManager;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.PrimarySettingsFragment.mProgramDataCacheManager")
    public static void injectProgramDataCacheManager(
            MenuFragment instance,
            ProgramStore mProgramDataCacheManager) {
        instance.programDataCacheManager = mProgramDataCacheManager;
    }
}
