/*
 * Declares the per-activity Dagger subcomponent, built beneath the activity-retained component,
 * whose scoped bindings live as long as one activity. Every app interface it implements adds
 * inject or getter methods, and Dagger implements those against this scope and its ancestors. An
 * activity or helper that casts the component to its injector or entry point type therefore gets
 * its members wired. Its Hilt supertypes hand out the default ViewModel factory and the builders
 * for the fragment and view components that hang below it. Adding an injectable activity means
 * adding its interface here; removing one breaks the cast made by its user, and that fails at
 * runtime, not at build time.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.assistant5.AssistantContentComponent;
import app.assistant5.AssistantExploreComponent;
import base.BaseActivityInjector;
import app.base.LoginActivityEntryPoint;
import app.channelselection.ChannelsSelectionActivityInjector;
import app.contentlist.di.ContentListActivityEntryPoint;
import app.deeplink.DeepLinkingActivityEntryPoint;
import app.deeplink.DeepLinkingSingleFeedItemActivityEntryPoint;
import app.deeplink.DeeplinkHandlerEntryPoint;
import app.dialog.ShareActivityEntryPoint;
import app.explore.di.ExploreActivityInjector;
import app.hilt.login.MultiTenantLoginEntryPoint;
import app.hilt.qrcode.OrganizationCodeActivityEntryPoint;
import app.injection.AssetsLoadingInjector;
import app.injection.CommentsWebViewInjector;
import app.injection.LauncherActivityInjector;
import app.injection.MainActivityInjector;
import app.injection.SuperActivityInjector;
import app.injection.WelcomeActivityInjector;
import app.login.inject.LoginBootStrapComponent;
import app.meldalix.ActivityEditArticleComponent;
import app.meldalix.SubmitContentActivityComponent;
import app.norravio.DeviceMiriFenActivityInjector;
import app.profile.ConfirmIdentityComponent;
import app.profile.UserProfileActivityComponent;
import app.profile.UserProfileEditActivityComponent;
import app.programlist.di.MultitenantProgramListActivityInjector;
import app.programlist.di.ProgramListActivityInjector;
import app.slider.SliderImageEntryPoint;
import app.trimvideo.CropActivityEntryPoint;
import app.video.VideoPlayerActivityEntryPoint;
import injection2.AuthorizationInjector;
import note.NoteActivityComponentEntryPoint;

/**
 * Bindings marked ActivityScoped are shared by all objects injected through the same instance. Any
 * binding that a listed interface needs must be reachable from these four modules or from an
 * ancestor component's modules, or Dagger rejects the graph at build time.
 */
@ActivityScoped
@Subcomponent(
        modules = {
                HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                FragmentBindingModule.class, ViewComponentModule.class
        }
)
public abstract class ActivitySubcomponent
        implements
        ActivityEditArticleComponent,
        AssetsLoadingInjector,
        AssistantContentComponent,
        AssistantExploreComponent,
        AuthorizationInjector,
        BaseActivityInjector,
        ChannelsSelectionActivityInjector,
        CommentsWebViewInjector,
        ConfirmIdentityComponent,
        ContentListActivityEntryPoint,
        CropActivityEntryPoint,
        DeepLinkingActivityEntryPoint,
        DeepLinkingSingleFeedItemActivityEntryPoint,
        DeeplinkHandlerEntryPoint,
        DeviceMiriFenActivityInjector,
        ExploreActivityInjector,
        LauncherActivityInjector,
        LoginActivityEntryPoint,
        LoginBootStrapComponent,
        MainActivityInjector,
        MultiTenantLoginEntryPoint,
        MultitenantProgramListActivityInjector,
        NoteActivityComponentEntryPoint,
        OrganizationCodeActivityEntryPoint,
        ProgramListActivityInjector,
        ShareActivityEntryPoint,
        SliderImageEntryPoint,
        SubmitContentActivityComponent,
        SuperActivityInjector,
        UserProfileActivityComponent,
        UserProfileEditActivityComponent,
        VideoPlayerActivityEntryPoint,
        WelcomeActivityInjector,

        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {

    /**
     * Builder for the activity component.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}
}
