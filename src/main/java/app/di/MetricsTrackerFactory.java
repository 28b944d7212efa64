/*
 * Supplies AppRestrictionsReceiver from DatabaseModule.provideMetricsTracker, which takes no
 * arguments. Singleton scope is recorded so one receiver is shared across the component.
 */
package app.di;

import app.restrictions.AppRestrictionsReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class MetricsTrackerFactory implements Factory<AppRestrictionsReceiver> {
  private final DatabaseModule module;

  public MetricsTrackerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppRestrictionsReceiver get() {
    return provideMetricsTracker(module);
  }

  /**
   * This static form needs only the module instance, and checkNotNullFromProvides throws a
   * NullPointerException on a null result.
   */
  public static AppRestrictionsReceiver provideMetricsTracker(
      DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsTracker());
  }
}
