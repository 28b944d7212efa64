/*
 * Supplies the ApplicationDataBase binding to Dagger: get() resolves a Context qualified as the
 * Hilt application context and passes it to DatabaseModule.provideApplicationDatabase. The
 * Singleton scope is only recorded in the metadata, and each get() call here reaches the module
 * again.
 */
package app.di;

import android.content.Context;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ApplicationDatabaseFactory implements Factory<ApplicationDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public ApplicationDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationDataBase get() {
    return provideApplicationDatabase(module, contextProvider.get());
  }

  /**
   * This static form needs no factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so null is never injected.
   */
  public static ApplicationDataBase provideApplicationDatabase(DatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationDatabase(context));
  }
}
