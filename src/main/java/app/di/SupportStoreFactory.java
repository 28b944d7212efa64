package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SupportStoreFactory implements Factory<xk.a_2> {
  private final DatabaseModule module;

  public SupportStoreFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public xk.a_2 get() {
    return provideSupportStore(module);
  }

  public static xk.a_2 provideSupportStore(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportStore());
  }
}
