/*
 * Registers ExploreViewModel in Hilt's view-model map inside the ViewModelComponent, keyed by its
 * fully qualified class name, so Hilt's view-model factory can build it on request.
 */
package app.explore.di;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.explore.ExploreViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ExploreViewModelModule {
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.weldatra.advodroid.explore.ExploreViewModel")
  public abstract ViewModel bindExploreViewModel(ExploreViewModel exploreViewModel);

  private ExploreViewModelModule() {
  }
}
