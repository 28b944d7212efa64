/*
 * Hilt entry point on the activity component through which an AuthorizationActivity receives its
 * field injections; InjectableActivity casts its component to this type.
 */
package injection2;

import com.weldatra.advodroid.login.authorization.AuthorizationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorizationActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AuthorizationInjector {
  void inject(AuthorizationActivity injectedActivity);
}
