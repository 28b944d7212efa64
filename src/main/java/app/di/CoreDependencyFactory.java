/*
 * Supplies EventThrottle from CoreModule.provideEventQueue, which takes no dependencies. The
 * Singleton scope metadata lets CacheModule's handlers share one throttle.
 */
package app.di;

import app.feature.EventThrottle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class CoreDependencyFactory implements Factory<EventThrottle> {
  private final CoreModule module;

  public CoreDependencyFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventThrottle get() {
    return provideCoreDependency(module);
  }

  /**
   * A null return from provideEventQueue throws a NullPointerException here.
   */
  public static EventThrottle provideCoreDependency(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventQueue());
  }
}
