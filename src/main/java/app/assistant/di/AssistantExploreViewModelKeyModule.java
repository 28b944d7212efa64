/*
 * Adds one string key to the Hilt view model key set in the activity-retained component. Hilt's
 * view model factory uses this set to decide which view models it builds through injection.
 */
package app.assistant.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Provides the class name of AssistantExploreViewModel as a Hilt view model key.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class AssistantExploreViewModelKeyModule {
  private AssistantExploreViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // The key is compared against a view model's fully qualified class name, so it has to match
    // that class name exactly or the view model will not be treated as injectable.
    return "com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel";
  }
}
