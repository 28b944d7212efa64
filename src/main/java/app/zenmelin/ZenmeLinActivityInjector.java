package app.zenmelin;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZenmeLinActivityInjector {
    @InjectedFieldSignature("com.weldatra.advodroid.channeldetails.ZenmeLinActivity.cacheManager")
    public static void injectCacheManager(ZenmeLinActivity instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
