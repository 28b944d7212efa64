/*
 * Hilt entry point installed in the activity component; the generated component implements it so
 * an ExploreActivity can have its injected fields filled in one call.
 */
package app.explore.di;

import com.weldatra.advodroid.explore.ExploreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ExploreActivity.class
)
public interface ExploreActivityInjector {
  void injectExploreActivity(ExploreActivity exploreActivity);
}
