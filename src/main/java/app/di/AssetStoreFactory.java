/*
 * Binds JobRepository for Dagger: get() obtains an UploadContentRepositoryImpl from its provider
 * and hands it to DatabaseModule.provideAssetStore. The interface resolves to whatever that module
 * method returns, and the Singleton scope is recorded only as metadata.
 */
package app.di;

import uploadcontent.JobRepository;
import uploadcontent.UploadContentRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AssetStoreFactory implements Factory<JobRepository> {
  private final DatabaseModule module;

  private final Provider<UploadContentRepositoryImpl> assetStoreImplProvider;

  public AssetStoreFactory(DatabaseModule module, Provider<UploadContentRepositoryImpl> assetStoreImplProvider) {
    this.module = module;
    this.assetStoreImplProvider = assetStoreImplProvider;
  }

  @Override
  public JobRepository get() {
    // The implementation is requested on every call, and any caching is left to the provider
    // passed in.
    return provideAssetStore(module, assetStoreImplProvider.get());
  }

  /**
   * A null from provideAssetStore becomes a NullPointerException here rather than a null
   * JobRepository.
   */
  public static JobRepository provideAssetStore(DatabaseModule instance, UploadContentRepositoryImpl assetStoreImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetStore(assetStoreImpl));
  }
}
