/*
 * Hilt entry point installed in the activity component, through which the submit-content activity
 * asks to have its injectable fields set.
 */
package app.meldalix;

import com.weldatra.advodroid.submitcontent.SubmitContentActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = SubmitContentActivity.class
)
@GeneratedEntryPoint
public interface SubmitContentActivityComponent {
  // Sets the activity's fields in place and returns nothing.
  void inject(SubmitContentActivity param0);
}
