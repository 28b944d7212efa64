/*
 * Registers AssistantNotificationsViewModel in the ViewModel component's Hilt view-model map under
 * its fully qualified class name, so the Hilt default factory that HiltFragmentBase installs can
 * build it on request.
 */
package app.assistant;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssistantNotificationsViewModelModule {
  /**
   * The private constructor keeps this abstract module from being subclassed elsewhere; it only
   * carries the binding below.
   */
  private AssistantNotificationsViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(AssistantNotificationsViewModel viewModel);
}
