/*
 * Binds AssistantLandingViewModel into Hilt's view-model map under its class-name key, scoped to
 * the view-model component. Hilt uses this map together with the key set from
 * AssistantLandingViewModelKeyModule to build the view model on request.
 */
package app.feature.assistant;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssistantLandingViewModelModule {

     private AssistantLandingViewModelModule() {
     }

     /**
      * Dagger creates the view model through its own injectable constructor and stores it as a
      * plain ViewModel under this key.
      */
     @Binds
     @IntoMap
     @StringKey("com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel")
     @HiltViewModelMap
     public abstract ViewModel bindViewModel(AssistantLandingViewModel assistantLandingViewModel);

}
