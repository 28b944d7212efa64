/*
 * Adds one string to Hilt's view model key set in the activity-retained component; it is the same
 * string AssistantInboxViewModelModule uses as its map key, which ties the two bindings together.
 */
package assistant.inbox.di;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AssistantInboxKeyModule {

    private AssistantInboxKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        // Must stay identical to the @StringKey on AssistantInboxViewModelModule.bindViewModel.
        return "com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel";
    }

}
