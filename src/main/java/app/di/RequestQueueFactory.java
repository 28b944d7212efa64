/*
 * Supplies AssistantService by calling NetworkModule2.provideRequestQueue with the
 * ServiceUrlProvider. That method builds a new service each time, and the component enforces the
 * Singleton scope.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.AssistantService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RequestQueueFactory implements Factory<AssistantService> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public RequestQueueFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AssistantService get() {
    // The URL provider is resolved before the module method runs.
    return provideRequestQueue(module, providerProvider.get());
  }

  /**
   * A null AssistantService from the module triggers a NullPointerException here.
   */
  public static AssistantService provideRequestQueue(NetworkModule2 instance,
      ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestQueue(provider));
  }
}
