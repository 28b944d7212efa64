package app.cachehelpers;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CacheCleanerInjector {
    @InjectedFieldSignature("app.cachehelpers.CacheCleaner.cacheManager")
    public static void injectCacheManager(CacheCleaner instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
