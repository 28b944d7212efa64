/*
 * Dagger factory that returns the view model key string from AssistantDetailsViewModelKeyModule.
 */
package app.assistant.listener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeyValue();
  }

  public static String provideViewModelKeyValue() {
    // checkNotNullFromProvides throws if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(AssistantDetailsViewModelKeyModule.provideViewModelKey());
  }
}
