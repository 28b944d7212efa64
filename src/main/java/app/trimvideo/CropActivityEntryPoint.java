/*
 * Declares a Hilt entry point, installed in the activity component, through which a
 * CropFragmentActivity instance receives its injected members.
 */
package app.trimvideo;

import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CropFragmentActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CropActivityEntryPoint {
  void injectCropActivity(CropFragmentActivity activity);
}
