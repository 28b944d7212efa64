/*
 * Hilt module in the singleton component that builds a SubmissionClickHandler from a CacheManager
 * and an EventThrottle.
 */
package app.di;

import com.weldatra.advodroid.cache.CacheManager;

import app.feature.EventThrottle;
import app.meldalix.SubmissionClickHandler;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public class CacheModule {

    /**
     * This method has no scope annotation, so every injection gets a new handler. The
     * EventThrottle it receives is the Singleton-scoped one from CoreModule.
     */
    @Provides
    public SubmissionClickHandler provideCacheStore(CacheManager cacheManager, EventThrottle eventThrottle) {
        return new SubmissionClickHandler(cacheManager, eventThrottle);
    }
}
