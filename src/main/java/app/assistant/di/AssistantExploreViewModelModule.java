/*
 * Lets Hilt's view model factory build the explore screen's view model by adding it to a map that
 * exists once per view model scope.
 */
package app.assistant.di;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds {@link AssistantExploreViewModel} into the Hilt view model map, keyed by its class name.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class AssistantExploreViewModelModule {
  /**
   * The private constructor blocks instantiation, since Dagger only reads the abstract binding
   * declarations.
   */
  private AssistantExploreViewModelModule() {
  }

  /**
   * The string key has to match the view model's fully qualified class name exactly, or lookups by
   * that name miss this entry.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel")
  public abstract ViewModel bindAssistantExploreViewModel(
      AssistantExploreViewModel viewModel);
}
