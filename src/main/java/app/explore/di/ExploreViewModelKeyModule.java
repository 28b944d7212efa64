/*
 * Adds the explore view model's fully qualified class name to Hilt's multibound view model key set
 * in the activity-retained component, so that view model is one Hilt may construct.
 */
package app.explore.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ExploreViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideExploreViewModelKey() {
    return "com.weldatra.advodroid.explore.ExploreViewModel";
  }

  private ExploreViewModelKeyModule() {
  }
}
