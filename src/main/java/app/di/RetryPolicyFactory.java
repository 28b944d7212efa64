/*
 * Supplies ProgramApi by passing the ServiceUrlProvider to NetworkModule2.provideRetryPolicy,
 * which constructs a new ProgramApi. The Singleton metadata lets the component keep one instance.
 */
package app.di;

import api.ServiceUrlProvider;
import api.requests.ProgramApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RetryPolicyFactory implements Factory<ProgramApi> {
  private final NetworkModule2 module;

  private final Provider<ServiceUrlProvider> providerProvider;

  public RetryPolicyFactory(NetworkModule2 module, Provider<ServiceUrlProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProgramApi get() {
    // The ServiceUrlProvider is looked up on every call.
    return provideRetryPolicy(module, providerProvider.get());
  }

  /**
   * A null ProgramApi throws a NullPointerException instead of being injected.
   */
  public static ProgramApi provideRetryPolicy(NetworkModule2 instance, ServiceUrlProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryPolicy(provider));
  }
}
