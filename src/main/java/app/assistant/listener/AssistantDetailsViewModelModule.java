/*
 * Puts AssistantDetailsViewModel into Hilt's view model map in the view model component. It is
 * keyed by the same string that AssistantDetailsViewModelKeyModule adds to the key set.
 */
package app.assistant.listener;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssistantDetailsViewModelModule {
  private AssistantDetailsViewModelModule() {
  }

  /**
   * A Binds method has no body: Dagger supplies the argument from its own binding and returns it
   * as a ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(AssistantDetailsViewModel viewModel);
}
