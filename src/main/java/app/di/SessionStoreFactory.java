/*
 * Binds AssistantRepository to the result of DatabaseModule.provideSessionStore, which is given an
 * AssistantRepositoryImpl from the provider field. Callers depend on the interface, and Singleton
 * scope is recorded so the component shares one repository.
 */
package app.di;

import assistant.AssistantRepository;
import assistant.AssistantRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SessionStoreFactory implements Factory<AssistantRepository> {
  private final DatabaseModule module;

  private final Provider<AssistantRepositoryImpl> solsaRelStoreProvider;

  public SessionStoreFactory(DatabaseModule module,
      Provider<AssistantRepositoryImpl> solsaRelStoreProvider) {
    this.module = module;
    this.solsaRelStoreProvider = solsaRelStoreProvider;
  }

  @Override
  public AssistantRepository get() {
    // The implementation is resolved from its provider before the module method is called.
    return provideSessionStore(module, solsaRelStoreProvider.get());
  }

  /**
   * Static form that callers without a factory can use. A null return throws a
   * NullPointerException.
   */
  public static AssistantRepository provideSessionStore(DatabaseModule instance,
      AssistantRepositoryImpl solsaRelStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(solsaRelStore));
  }
}
