package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.assistant.actions.AssistantActionsModule;
import app.assistant.actions.AssistantActionsViewModelModule;
import app.assistant.di.AssistantExploreViewModelModule;
import app.assistant.listener.AssistantListenerModule;
import assistant.inbox.di.AssistantInboxViewModelModule;
import app.feature.assistant.AssistantLandingViewModelModule;
import app.assistant.AssistantNotificationsViewModelModule;
import app.feed.FeedViewModelModule;
import app.explore.di.ExploreViewModelModule;
import app.userprofile.EditUserProfileViewModelModule;
import app.userprofile.UserProfileViewModelModule;
import profile.ProfileViewModelModule;
import settings.SettingsViewModelModule;
import note.AcknowledgementViewModelModule;

@Subcomponent(modules = {
        AssistantActionsModule.class,
        AssistantListenerModule.class,
        AssistantExploreViewModelModule.class,
        AssistantInboxViewModelModule.class,
        AssistantLandingViewModelModule.class,
        AssistantNotificationsViewModelModule.class,
        AssistantActionsViewModelModule.class,
        FeedViewModelModule.class,
        ProfileViewModelModule.class,
        SettingsViewModelModule.class,
        EditUserProfileViewModelModule.class,
        ExploreViewModelModule.class,
        AcknowledgementViewModelModule.class,
        UserProfileViewModelModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
})
@ViewModelScoped
public abstract class ViewModelComponent2
        implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {}
}
