/*
 * Backs CacheModule's SubmissionClickHandler binding. get() resolves a CacheManager and then an
 * EventThrottle and passes both to provideCacheStore. The empty ScopeMetadata marks the binding
 * unscoped, so each get() builds a new handler around whatever instances the two providers return.
 */
package app.di;

import com.weldatra.advodroid.cache.CacheManager;

import app.feature.EventThrottle;
import app.meldalix.SubmissionClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CacheStoreFactory implements Factory<SubmissionClickHandler> {
  private final CacheModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<EventThrottle> eventThrottleProvider;

  public CacheStoreFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider,
      Provider<EventThrottle> eventThrottleProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.eventThrottleProvider = eventThrottleProvider;
  }

  @Override
  public SubmissionClickHandler get() {
    // The providers are evaluated left to right, CacheManager first, before the module method
    // runs.
    return provideCacheStore(module, cacheManagerProvider.get(), eventThrottleProvider.get());
  }

  /**
   * Passing null to the module method is not guarded, and only a null result is checked, which
   * throws a NullPointerException.
   */
  public static SubmissionClickHandler provideCacheStore(CacheModule instance,
      CacheManager cacheManager, EventThrottle eventThrottle) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(cacheManager, eventThrottle));
  }
}
