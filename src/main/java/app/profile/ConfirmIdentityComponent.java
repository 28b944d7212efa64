/*
 * Entry point installed in the activity-level component, so the injected graph lives as long as
 * the hosting activity.
 */
package app.profile;

import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects ConfirmIdentityActivity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ConfirmIdentityActivity.class)
public interface ConfirmIdentityComponent {
    /**
     * Fills the activity's injectable fields using bindings visible from the activity component
     * and its parents.
     */
    void inject(ConfirmIdentityActivity activity);
}
