/*
 * Entry point installed in the activity component. ActivityBase.inject casts the component to this
 * interface and calls inject to fill LoginActivity's injected fields.
 */
package app.base;

import com.weldatra.advodroid.login.authentication.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface LoginActivityEntryPoint {
  void inject(LoginActivity activity);
}
