package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import note.AcknowledgementViewModelKeyModule;

import assistantactions.AssistantActionsModule;
import assistantactions.AssistantActionsBindingModule;

import assistantlistener.AssistantListenerModule;

import app.assistant.di.AssistantExploreViewModelKeyModule;

import assistant.inbox.di.AssistantInboxKeyModule;

import app.feature.assistant.AssistantLandingViewModelKeyModule;

import app.assistant.AssistantNotificationsViewModelKeyModule;

import feedmodule.FeedBindingModule;

import profile.RetainedModule;

import shared.RetainedActivityModule;

import app.userprofile.EditUserProfileViewModelKeyModule;
import app.userprofile.UserProfileViewModelKeyModule;

import app.explore.di.ExploreViewModelKeyModule;

@ActivityRetainedScoped
@Subcomponent(modules = {
        AcknowledgementViewModelKeyModule.class,
        AssistantActionsModule.class,
        AssistantListenerModule.class,
        AssistantExploreViewModelKeyModule.class,
        AssistantInboxKeyModule.class,
        AssistantLandingViewModelKeyModule.class,
        AssistantNotificationsViewModelKeyModule.class,
        AssistantActionsBindingModule.class,
        FeedBindingModule.class,
        RetainedModule.class,
        RetainedActivityModule.class,
        EditUserProfileViewModelKeyModule.class,
        ExploreViewModelKeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class,
        UserProfileViewModelKeyModule.class})
abstract public class ActivityRetainedSubcomponent
        implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
}
