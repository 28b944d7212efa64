/*
 * Binds SolsaRelRepository to what DatabaseModule.provideRepositoryBinding returns when given a
 * SolsaRelRepositoryImpl. Consumers see only the interface, while get() resolves the
 * implementation and passes it through. Singleton scope is recorded in metadata for the component.
 */
package app.di;

import app.channel2.SolsaRelRepository;
import app.channel2.SolsaRelRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RepositoryBindingFactory implements Factory<SolsaRelRepository> {
  private final DatabaseModule module;

  private final Provider<SolsaRelRepositoryImpl> solsaRelRepositoryProvider;

  public RepositoryBindingFactory(DatabaseModule module,
      Provider<SolsaRelRepositoryImpl> solsaRelRepositoryProvider) {
    this.module = module;
    this.solsaRelRepositoryProvider = solsaRelRepositoryProvider;
  }

  @Override
  public SolsaRelRepository get() {
    // The implementation is obtained from its provider each time this runs.
    return provideRepositoryBinding(module, solsaRelRepositoryProvider.get());
  }

  /**
   * Static form of the binding. checkNotNullFromProvides throws a NullPointerException if the
   * module returns null.
   */
  public static SolsaRelRepository provideRepositoryBinding(DatabaseModule instance,
      SolsaRelRepositoryImpl solsaRelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryBinding(solsaRelRepository));
  }
}
