package app.tracking;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

import app.feature.EventThrottle;

/**
 * Screen tracker; the app component injects the cache manager and the event throttle (ScreenTrackerInjector).
 */
public class ScreenTracker {

    @Inject
    public CacheManager cacheManager;

    @Inject
    public EventThrottle eventThrottle;
}
