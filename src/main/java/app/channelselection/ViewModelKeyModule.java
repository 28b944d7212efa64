package app.channelselection;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/** Module used to contribute a ViewModel's canonical class name to Hilt's ViewModel mapKeys set. */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeyModule {

    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel";
    }
}
