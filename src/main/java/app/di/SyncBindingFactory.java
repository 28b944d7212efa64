/*
 * Binds FeedActions by passing a FeedRepository to DatabaseModule.provideSyncBinding. That
 * FeedRepository is itself bound by SyncManagerFactory from FeedRepositoryImpl, so FeedActions
 * rests on a two-step chain. Singleton scope is recorded for the component.
 */
package app.di;

import feed3.FeedActions;
import feed3.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SyncBindingFactory implements Factory<FeedActions> {
  private final DatabaseModule module;

  private final Provider<FeedRepository> syncManagerProvider;

  public SyncBindingFactory(DatabaseModule module,
      Provider<FeedRepository> syncManagerProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public FeedActions get() {
    // Resolving the FeedRepository here runs its own binding first.
    return provideSyncBinding(module, syncManagerProvider.get());
  }

  /**
   * A null FeedActions produces a NullPointerException through checkNotNullFromProvides.
   */
  public static FeedActions provideSyncBinding(DatabaseModule instance,
      FeedRepository syncManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncBinding(syncManager));
  }
}
