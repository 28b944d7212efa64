/*
 * Declares a Hilt entry point in the activity component, through which the generated component
 * injects dependencies into a DeepLinkingActivity.
 */
package app.deeplink;

import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DeepLinkingActivity.class
)
public interface DeepLinkingActivityEntryPoint {
  void injectActivity(DeepLinkingActivity activity);
}
