/*
 * Entry point installed in the activity component; InjectableActivity casts its component to this
 * interface to push the login activity's dependencies in through its single method.
 */
package app.hilt.login;

import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MultiTenantLoginActivity.class)
@GeneratedEntryPoint
public interface MultiTenantLoginEntryPoint {
    void injectMultiTenantLoginActivity(MultiTenantLoginActivity activity);
}
