/*
 * Supplies AuthRequests from NetworkModule2.provideResponseCache, which wraps the shared
 * ServiceUrlProvider in a new AuthRequests. Singleton reuse is left to the component holding this
 * factory.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.AuthRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ResponseCacheFactory implements Factory<AuthRequests> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public ResponseCacheFactory(NetworkModule2 module,
      Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AuthRequests get() {
    // Each get() resolves the provider and constructs through the module.
    return provideResponseCache(module, providerProvider.get());
  }

  /**
   * checkNotNullFromProvides converts a null result into a NullPointerException.
   */
  public static AuthRequests provideResponseCache(NetworkModule2 instance,
      ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseCache(provider));
  }
}
