/*
 * Supplies AdminService through NetworkModule2.provideHttpClient, which wraps the shared
 * ServiceUrlProvider in a new AdminService. The Singleton metadata leaves instance reuse to the
 * component.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.AdminService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class HttpClientFactory implements Factory<AdminService> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public HttpClientFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AdminService get() {
    // Each call resolves the URL provider and builds through the module.
    return provideHttpClient(module, providerProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null AdminService.
   */
  public static AdminService provideHttpClient(NetworkModule2 instance, ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(provider));
  }
}
