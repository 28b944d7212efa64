/*
 * Supplies SubmitContentService through NetworkModule2.provideUploader, which constructs a new
 * service around the shared ServiceUrlProvider. The Singleton scope in the metadata lets the
 * component reuse one instance.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.SubmitContentService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class UploaderFactory implements Factory<SubmitContentService> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public UploaderFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubmitContentService get() {
    // Each get() resolves the URL provider and builds through the module.
    return provideUploader(module, providerProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if provideUploader returns null.
   */
  public static SubmitContentService provideUploader(NetworkModule2 instance,
      ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploader(provider));
  }
}
