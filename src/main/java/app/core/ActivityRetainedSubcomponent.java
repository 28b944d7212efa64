/*
 * Declares the Dagger subcomponent that sits between the application component and each activity
 * component, holding bindings that survive configuration changes. Its modules contribute
 * ViewModel-related bindings next to Hilt's lifecycle module. Its supertypes let Hilt's managers
 * pull an activity component builder and the retained lifecycle out of it. Dagger implements the
 * abstract class, so nothing here is created by hand.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.assistant.AssistantNotificationsViewModelKeyModule;
import app.assistant.di.AssistantExploreViewModelKeyModule;
import app.assistant.listener.AssistantDetailsViewModelKeyModule;
import app.assistantsearch.AllTlcLinksViewModelKey;
import app.assistantsearch.AssistantSearchViewModelKey;
import app.channelselection.ViewModelKeyModule;
import app.explore.di.ExploreViewModelKeyModule;
import app.feature.assistant.AssistantLandingViewModelKeyModule;
import app.feed.BaseFeedsViewModelKey;
import app.userprofile.EditUserProfileViewModelKeyModule;
import app.userprofile.UserProfileViewModelKeyModule;
import app.zenmelin.ZenmeLinViewModelKey;
import assistant.inbox.di.AssistantInboxKeyModule;
import note.AcknowledgementViewModelKeyModule;

/**
 * Anything bound with ActivityRetainedScoped in the listed modules is created once per instance of
 * this component and shared with every activity and fragment component built beneath it. Dropping
 * a module removes its bindings from this scope and from those child components too.
 */
@ActivityRetainedScoped
@Subcomponent(modules = {
        AcknowledgementViewModelKeyModule.class,
        AllTlcLinksViewModelKey.class,
        AssistantDetailsViewModelKeyModule.class,
        AssistantExploreViewModelKeyModule.class,
        AssistantInboxKeyModule.class,
        AssistantLandingViewModelKeyModule.class,
        AssistantNotificationsViewModelKeyModule.class,
        AssistantSearchViewModelKey.class,
        BaseFeedsViewModelKey.class,
        EditUserProfileViewModelKeyModule.class,
        ExploreViewModelKeyModule.class,
        UserProfileViewModelKeyModule.class,
        ViewModelKeyModule.class,
        ZenmeLinViewModelKey.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class
})
abstract public class ActivityRetainedSubcomponent
        implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    // Hilt's retained component manager gets this builder from the application component through
    // its builder entry point, then calls build() to create one instance per retained activity
    // scope.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
}
