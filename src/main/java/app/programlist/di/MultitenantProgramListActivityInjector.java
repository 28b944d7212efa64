/*
 * Hilt entry point installed in the activity component; the generated component implements it so a
 * MultitenantProgamListActivity can have all its injected fields filled with one call.
 */
package app.programlist.di;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MultitenantProgamListActivity.class
)
public interface MultitenantProgramListActivityInjector {
  void injectMultitenantProgramListActivity(MultitenantProgamListActivity multitenantProgamListActivity);
}
