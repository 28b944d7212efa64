/*
 * Supplies an RxJava CompositeDisposable from DatabaseModule.provideSupportStore with no
 * dependencies. Singleton scope means one container is shared across the component.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SupportStoreFactory implements Factory<io.reactivex.rxjava3.disposables.CompositeDisposable> {
  private final DatabaseModule module;

  public SupportStoreFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.rxjava3.disposables.CompositeDisposable get() {
    return provideSupportStore(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns a null
   * CompositeDisposable.
   */
  public static io.reactivex.rxjava3.disposables.CompositeDisposable provideSupportStore(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportStore());
  }
}
