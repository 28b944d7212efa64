/*
 * Adds this view model's class name to Hilt's key set, which tells Hilt which entries in the
 * view-model map may be created.
 */
package app.feature.assistant;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AssistantLandingViewModelKeyModule {

    private AssistantLandingViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideAssistantLandingKey() {
        // Must match the StringKey in AssistantLandingViewModelModule exactly, or Hilt will not
        // find the map entry.
        return "com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel";
    }
}
