/*
 * Binds the injected AssistantInboxViewModel into Hilt's view model map in the view model
 * component, under a string key.
 */
package assistant.inbox.di;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssistantInboxViewModelModule {

    private AssistantInboxViewModelModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel")
    public abstract ViewModel bindViewModel(AssistantInboxViewModel viewModel);
}
