/*
 * Supplies CacheApplicationDataBase by passing an application-qualified Context to
 * DatabaseModule.provideCacheDatabase. Its structure matches the ApplicationDataBase factory, but
 * it builds a separate database type.
 */
package app.di;

import android.content.Context;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class CacheDatabaseFactory implements Factory<CacheApplicationDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public CacheDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheApplicationDataBase get() {
    // The Context is resolved on each get(), and the module method runs each time as well.
    return provideCacheDatabase(module, contextProvider.get());
  }

  /**
   * checkNotNullFromProvides rejects a null database with a NullPointerException, so injection
   * fails at the provider.
   */
  public static CacheApplicationDataBase provideCacheDatabase(DatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDatabase(context));
  }
}
