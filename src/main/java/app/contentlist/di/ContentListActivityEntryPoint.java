/*
 * Declares a Hilt entry point in the activity component through which a ContentListActivity
 * receives its injected members.
 */
package app.contentlist.di;

import com.weldatra.advodroid.contentlists.ContentListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentListActivityEntryPoint {
  /**
   * Called once per activity instance, from InjectableActivity.injectMembers.
   */
  void inject(ContentListActivity contentListActivity);
}
