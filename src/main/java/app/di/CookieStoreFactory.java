/*
 * Supplies ContentRequests by calling NetworkModule2.provideCookieStore with the shared
 * ServiceUrlProvider. That module method constructs a new ContentRequests on each call, so the
 * Singleton reuse depends on the component, not this factory.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.ContentRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class CookieStoreFactory implements Factory<ContentRequests> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public CookieStoreFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentRequests get() {
    return provideCookieStore(module, providerProvider.get());
  }

  /**
   * Here checkNotNullFromProvides turns a null result into a NullPointerException.
   */
  public static ContentRequests provideCookieStore(NetworkModule2 instance,
      ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(provider));
  }
}
