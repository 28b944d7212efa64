/*
 * Binds FeedRepository to what DatabaseModule.provideSyncManager returns for a FeedRepositoryImpl.
 * FeedActions is built on top of this repository through SyncBindingFactory, and Singleton scope
 * is recorded so both share one repository.
 */
package app.di;

import feed3.FeedRepository;
import feed3.FeedRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SyncManagerFactory implements Factory<FeedRepository> {
  private final DatabaseModule module;

  private final Provider<FeedRepositoryImpl> syncManagerImplProvider;

  public SyncManagerFactory(DatabaseModule module,
      Provider<FeedRepositoryImpl> syncManagerImplProvider) {
    this.module = module;
    this.syncManagerImplProvider = syncManagerImplProvider;
  }

  @Override
  public FeedRepository get() {
    // The FeedRepositoryImpl is fetched from its provider on every call.
    return provideSyncManager(module, syncManagerImplProvider.get());
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * passing null along the chain.
   */
  public static FeedRepository provideSyncManager(DatabaseModule instance,
      FeedRepositoryImpl syncManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncManager(syncManagerImpl));
  }
}
