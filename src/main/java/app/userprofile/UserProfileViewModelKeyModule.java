/*
 * Adds the fully qualified name of UserProfileViewModel to Hilt's view-model key set in the
 * activity-retained component. It is a plain string, so it must be kept in step with the class's
 * real package.
 */
package app.userprofile;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class UserProfileViewModelKeyModule {
  private UserProfileViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideUserProfileViewModelKey() {
    return "com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel";
  }
}
