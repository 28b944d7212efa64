/*
 * Declares a Hilt entry point in the activity component through which the component fills the
 * injected fields of a SliderImageActivity.
 */
package app.slider;

import com.weldatra.advodroid.customviews.SliderImageActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SliderImageActivity.class
)
public interface SliderImageEntryPoint {
  /**
   * Takes the activity instance whose injected fields the component sets.
   */
  void injectSliderImageActivity(SliderImageActivity sliderImageActivity);
}
