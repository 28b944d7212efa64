/*
 * Supplies DrawableFactory from CoreModule.provideDefaultConfig. The empty ScopeMetadata means the
 * binding is unscoped, so the module method runs on every injection.
 */
package app.di;

import drawables.DrawableFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DependencyFactory implements Factory<DrawableFactory> {
  private final CoreModule module;

  public DependencyFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DrawableFactory get() {
    return provideDependency(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if provideDefaultConfig returns null.
   */
  public static DrawableFactory provideDependency(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultConfig());
  }
}
