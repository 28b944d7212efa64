package app.tracking;

import app.feature.EventThrottle;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScreenTrackerInjector {
    @InjectedFieldSignature("app.tracking.ScreenTracker.cacheManager")
    public static void injectCacheManager(ScreenTracker instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.tracking.ScreenTracker.eventThrottle")
    public static void injectEventThrottle(ScreenTracker instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }
}
