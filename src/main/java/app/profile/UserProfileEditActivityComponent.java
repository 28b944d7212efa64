/*
 * Entry point installed in the activity-level component. UserProfileEditActivityBase casts its
 * generated component to this interface to inject the edit activity.
 */
package app.profile;

import com.weldatra.advodroid.userprofile.UserProfileEditActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects UserProfileEditActivity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = UserProfileEditActivity.class)
public interface UserProfileEditActivityComponent {
    void inject(UserProfileEditActivity activity);
}
