/*
 * Adds the fully qualified class name of EditUserProfileViewModel to Hilt's view-model key set in
 * the activity-retained component. The string must be identical to the map key bound in
 * EditUserProfileViewModelModule.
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
public final class EditUserProfileViewModelKeyModule {
  private EditUserProfileViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideEditUserProfileViewModelKey() {
    return "com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel";
  }
}
