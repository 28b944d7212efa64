/*
 * Dagger subcomponent that acts as Hilt's ViewModel component, gathering the listed feature view
 * model modules together with Hilt's view model factory wrapper module. Because it implements
 * ViewModelFactoriesEntryPoint, HiltViewModelFactory can pull the view model factories out of a
 * built instance. ViewModelModule binds its Builder as Hilt's ViewModelComponentBuilder, and that
 * binding is how instances get created.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.assistant.AssistantNotificationsViewModelModule;
import app.assistant.di.AssistantExploreViewModelModule;
import app.assistant.listener.AssistantDetailsViewModelModule;
import app.channelselection.ChannelSelectionViewModelModule;
import app.explore.di.ExploreViewModelModule;
import app.feature.assistant.AssistantLandingViewModelModule;
import app.userprofile.EditUserProfileViewModelModule;
import app.userprofile.UserProfileViewModelModule;
import assistant.inbox.di.AssistantInboxViewModelModule;
import note.AcknowledgementViewModelModule;

/**
 * Hilt builds one of these components per ViewModel, so a ViewModelScoped binding is shared only
 * within a single ViewModel's graph.
 */
@Subcomponent(modules = {
        AcknowledgementViewModelModule.class,
        AssistantDetailsViewModelModule.class,
        AssistantExploreViewModelModule.class,
        AssistantInboxViewModelModule.class,
        AssistantLandingViewModelModule.class,
        AssistantNotificationsViewModelModule.class,
        ChannelSelectionViewModelModule.class,
        EditUserProfileViewModelModule.class,
        ExploreViewModelModule.class,
        UserProfileViewModelModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
})
@ViewModelScoped
public abstract class ViewModelComponent2
        implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

  // Extends Hilt's ViewModelComponentBuilder, so Hilt code can build this component without naming
  // the class.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {}
}
