/*
 * Registers ChannelSelectionViewModel in Hilt's view-model map for the view-model component, keyed
 * by its fully qualified class name, so the default view-model factory can build it with injected
 * dependencies; the private constructor blocks instantiation.
 */
package app.channelselection;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ChannelSelectionViewModelModule {

  private ChannelSelectionViewModelModule() {}

  @Binds
  @IntoMap
  @StringKey("com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(ChannelSelectionViewModel vm);
}
