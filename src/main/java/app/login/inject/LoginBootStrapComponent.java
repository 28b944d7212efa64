/*
 * Hilt entry point installed in ActivityComponent, through which the generated component injects
 * members into LoginBootStrapActivity.
 */
package app.login.inject;

import com.weldatra.advodroid.login.LoginBootStrapActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = com.weldatra.advodroid.login.LoginBootStrapActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginBootStrapComponent {
    void inject(LoginBootStrapActivity loginBootStrapActivity);
}
