/*
 * Hilt entry point installed in the activity component. BaseHiltActivity casts its generated
 * component to this type and calls inject to fill the share activity's fields.
 */
package app.dialog;

import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareIntentBlankActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShareActivityEntryPoint {
  void inject(ShareIntentBlankActivity shareActivity);
}
