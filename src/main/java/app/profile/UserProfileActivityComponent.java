/*
 * Entry point installed in the activity-level component, so the bindings it injects are resolved
 * per activity instance.
 */
package app.profile;

import com.weldatra.advodroid.userprofile.UserProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects UserProfileActivity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = UserProfileActivity.class)
public interface UserProfileActivityComponent {
    /**
     * Populates the activity's injectable fields from the activity component's bindings.
     */
    void inject(UserProfileActivity activity);
}
