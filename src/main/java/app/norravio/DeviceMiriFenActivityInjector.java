/*
 * Hilt entry point on the activity component; DeviceMiriFenActivityBase.inject casts the component
 * to this interface and calls inject to fill the activity's fields.
 */
package app.norravio;

import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeviceMiriFenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceMiriFenActivityInjector {
  void inject(DeviceMiriFenActivity activity);
}
