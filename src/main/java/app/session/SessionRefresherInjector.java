package app.session;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SessionRefresherInjector {
    @InjectedFieldSignature("app.session.SessionRefresher.cacheManager")
    public static void injectCacheManager(SessionRefresher instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
