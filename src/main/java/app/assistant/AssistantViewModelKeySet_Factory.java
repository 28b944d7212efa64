/*
 * Provides the String qualified by HiltViewModelMap.KeySet, which Hilt uses to mark which view
 * models are available; get and the static provideKey both delegate to
 * AssistantNotificationsViewModelKeyModule.
 */
package app.assistant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class AssistantViewModelKeySet_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing key fails here rather than at lookup.
    return Preconditions.checkNotNullFromProvides(AssistantNotificationsViewModelKeyModule.provideAssistantViewModelKey());
  }
}
