/*
 * Supplies FeedRequests by passing the ServiceUrlProvider to NetworkModule2.provideDownloader,
 * which constructs a new FeedRequests on each call. Reuse as a singleton comes from the component
 * wrapping this factory.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.FeedRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DownloaderFactory implements Factory<FeedRequests> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public DownloaderFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedRequests get() {
    // The ServiceUrlProvider is fetched again on each get().
    return provideDownloader(module, providerProvider.get());
  }

  /**
   * A null result raises a NullPointerException through checkNotNullFromProvides.
   */
  public static FeedRequests provideDownloader(NetworkModule2 instance,
      ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloader(provider));
  }
}
