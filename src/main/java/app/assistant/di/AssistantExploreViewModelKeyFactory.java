/*
 * Supplies the view model key string to the dependency graph by calling the module's provider
 * method and rejecting a null result. The instance get and the static proxy return the same value.
 */
package app.assistant.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssistantExploreViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return proxyProvideKey();
  }

  public static String proxyProvideKey() {
    return Preconditions.checkNotNullFromProvides(AssistantExploreViewModelKeyModule.provideKey());
  }
}
