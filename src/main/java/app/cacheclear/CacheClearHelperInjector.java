package app.cacheclear;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CacheClearHelperInjector {
    @InjectedFieldSignature("app.cacheclear.CacheClearHelper.cacheManager")
    public static void injectCacheManager(CacheClearHelper instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
