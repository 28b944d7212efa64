/*
 * Binds ProgramsRepository to the result of DatabaseModule.provideContentStore, which receives a
 * ProgramRepositoryImpl from its provider. Callers depend on the interface, while the
 * implementation is resolved and passed through on each get(), with Singleton scope recorded in
 * metadata.
 */
package app.di;

import app.di.login.ProgramRepositoryImpl;
import app.di.login.ProgramsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ContentStoreFactory implements Factory<ProgramsRepository> {
  private final DatabaseModule module;

  private final Provider<ProgramRepositoryImpl> contentStoreProvider;

  public ContentStoreFactory(DatabaseModule module,
      Provider<ProgramRepositoryImpl> contentStoreProvider) {
    this.module = module;
    this.contentStoreProvider = contentStoreProvider;
  }

  @Override
  public ProgramsRepository get() {
    return provideContentStore(module, contentStoreProvider.get());
  }

  /**
   * Static form that tests can call directly. A null return throws a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static ProgramsRepository provideContentStore(DatabaseModule instance,
      ProgramRepositoryImpl contentStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentStore(contentStore));
  }
}
