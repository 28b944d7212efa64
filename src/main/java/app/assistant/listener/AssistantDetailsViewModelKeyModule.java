/*
 * Adds the AssistantDetailsViewModel key to Hilt's view model key set in the activity-retained
 * component. This string must match the StringKey in AssistantDetailsViewModelModule.
 */
package app.assistant.listener;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AssistantDetailsViewModelKeyModule {
  private AssistantDetailsViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel";
  }
}
