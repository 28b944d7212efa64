/*
 * Binds EditUserProfileViewModel into Hilt's view-model map in the view-model component, keyed by
 * its fully qualified class name. That key must equal the string added to the key set in
 * EditUserProfileViewModelKeyModule, so the two entries line up.
 */
package app.userprofile;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class EditUserProfileViewModelModule {
  private EditUserProfileViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindEditUserProfileViewModel(EditUserProfileViewModel vm);
}
