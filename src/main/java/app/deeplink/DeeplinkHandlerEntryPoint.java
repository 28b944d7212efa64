/*
 * Declares an activity-component entry point whose single method lets the generated component
 * inject dependencies into a DeeplinkHandler.
 */
package app.deeplink;

import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DeeplinkHandler.class
)
public interface DeeplinkHandlerEntryPoint {
  void injectHandler(DeeplinkHandler handler);
}
