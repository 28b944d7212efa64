/*
 * Declares the Hilt entry point, installed in the activity component, through which the fields of
 * an `OrganizationCodeActivity` are injected.
 */
package app.hilt.qrcode;

import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OrganizationCodeActivity.class
)
public interface OrganizationCodeActivityEntryPoint {
  void injectActivity(OrganizationCodeActivity injectee);
}
