/*
 * Static setters that write each dependency into the matching field of a WeldaTraApplication. Each
 * method only assigns its argument, so a null argument leaves that field null and the calls can
 * run in any order. Since this class lives in another package, the target fields must be public.
 */
package app.core;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.ProfileManager;

import api.ServiceUrlProvider;

import app.di.login.ProgramsRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata
public final class WeldaTraApplicationInjector {
    /**
     * The annotation's string records which application field this method writes, and the body
     * assigns to exactly that field.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.disposables")
    public static void injectDisposables(WeldaTraApplication instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.database")
    public static void injectDatabase(WeldaTraApplication instance, ApplicationDataBase database) {
        instance.database = database;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.cacheManager")
    public static void injectCacheManager(WeldaTraApplication instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    /**
     * Parameter and field names are used as they stand. The declared type, here ProfileManager, is
     * what Dagger matches against its bindings to find the value to pass.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.userSessionStore")
    public static void injectUserSessionStore(WeldaTraApplication instance,
            ProfileManager userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }

    /**
     * Likewise, the ProgramsRepository type, not the sessionManager name, decides which binding
     * supplies this value.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.sessionManager")
    public static void injectSessionManager(WeldaTraApplication instance,
            ProgramsRepository sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * The ServiceUrlProvider type decides which binding fills the analyticsProvider field.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.analyticsProvider")
    public static void injectAnalyticsProvider(WeldaTraApplication instance,
            ServiceUrlProvider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}
