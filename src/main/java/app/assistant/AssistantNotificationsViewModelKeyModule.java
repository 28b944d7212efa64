/*
 * Contributes one string to Hilt's set of ViewModel keys, installed per activity-retained
 * component, so Hilt can recognize that ViewModel as injectable.
 */
package app.assistant;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AssistantNotificationsViewModelKeyModule {
  private AssistantNotificationsViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideAssistantViewModelKey() {
    // The key must be the ViewModel's fully qualified class name, or Hilt will not match it.
    return "com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel";
  }
}
