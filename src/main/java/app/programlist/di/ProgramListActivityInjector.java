/*
 * Hilt entry point installed in the activity component; the generated component implements it so
 * ProgramListActivityBase.inject can fill a ProgramListActivity's fields.
 */
package app.programlist.di;

import com.weldatra.advodroid.login.programlist.ProgramListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProgramListActivity.class
)
public interface ProgramListActivityInjector {
  void injectProgramListActivity(ProgramListActivity programListActivity);
}
