/*
 * Dagger factory that supplies the view-model key string by delegating to the module's static
 * provider method.
 */
package app.feature.assistant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssistantLandingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesViewModelKey();
  }

  public static String providesViewModelKey() {
    // If the module method ever returns null, this throws NullPointerException instead of putting
    // null into the key set.
    return Preconditions.checkNotNullFromProvides(AssistantLandingViewModelKeyModule.provideAssistantLandingKey());
  }
}
