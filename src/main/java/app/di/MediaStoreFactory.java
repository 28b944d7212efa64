/*
 * Binds MediaRepository to the result of DatabaseModule.provideMediaStore. That method receives a
 * MediaRepositoryImpl from the provider held here, which keeps consumers on the interface type.
 * Singleton scope is recorded for the component.
 */
package app.di;

import media.MediaRepository;
import media.MediaRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class MediaStoreFactory implements Factory<MediaRepository> {
  private final DatabaseModule module;

  private final Provider<MediaRepositoryImpl> deploymentStoreProvider;

  public MediaStoreFactory(DatabaseModule module,
      Provider<MediaRepositoryImpl> deploymentStoreProvider) {
    this.module = module;
    this.deploymentStoreProvider = deploymentStoreProvider;
  }

  @Override
  public MediaRepository get() {
    // The implementation provider is consulted on every get().
    return provideMediaStore(module, deploymentStoreProvider.get());
  }

  /**
   * A null MediaRepository causes a NullPointerException instead of being injected.
   */
  public static MediaRepository provideMediaStore(DatabaseModule instance,
      MediaRepositoryImpl deploymentStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaStore(deploymentStore));
  }
}
