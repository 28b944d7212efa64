package app.cachehelpers;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CacheReaderInjector {
    @InjectedFieldSignature("app.cachehelpers.CacheReader.cacheManager")
    public static void injectCacheManager(CacheReader instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
