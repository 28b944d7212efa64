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

import app.injection.AssetsLoadingInjector;
import app.injection.CommentsWebViewInjector;
import app.injection.LauncherActivityInjector;
import app.injection.MainActivityInjector;
import app.injection.SuperActivityInjector;
import app.injection.WelcomeActivityInjector;

import base.ActivityEntryPoint;
import base.BaseActivityInjector;

import app.contentlist.di.ContentListActivityEntryPoint;

import app.deeplink.DeepLinkingActivityEntryPoint;
import app.deeplink.DeepLinkingSingleFeedItemActivityEntryPoint;
import app.deeplink.DeeplinkHandlerEntryPoint;

import app.norravio.DeviceMiriFenActivityInjector;

import app.explore.di.ExploreActivityInjector;

import extended.ExtendedActivityEntryPoint;

import feed.FeedActivityInjector;

import app.base.LoginActivityEntryPoint;

import note.NoteActivityComponentEntryPoint;

import app.hilt.qrcode.OrganizationCodeActivityEntryPoint;

import profile.ProfileActivityEntryPoint;

import app.profile.ConfirmIdentityComponent;
import app.profile.UserProfileActivityComponent;
import app.profile.UserProfileEditActivityComponent;

import app.programlist.di.MultitenantProgramListActivityInjector;
import app.programlist.di.ProgramListActivityInjector;

import search.SearchActivityEntryPoint;

import app.dialog.ShareActivityEntryPoint;

import shared.ActivityInjector;

import app.slider.SliderImageEntryPoint;
import app.meldalix.SubmitContentActivityComponent;

import app.meldalix.ActivityEditArticleComponent;

import app.hilt.login.MultiTenantLoginEntryPoint;

import trimvideo.TrimVideoActivityEntryPoint;

import submission.UiActivityEntryPoint;

@ActivityScoped
@Subcomponent(
        modules = {
                HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                FragmentBindingModule.class, ViewComponentModule.class
        }
)
public abstract class ActivitySubcomponent
        implements
        LauncherActivityInjector,
        MainActivityInjector,
        AssetsLoadingInjector,
        CommentsWebViewInjector,
        SuperActivityInjector,
        WelcomeActivityInjector,
        BaseActivityInjector,
        ActivityEntryPoint,
        ProfileActivityEntryPoint,
        ContentListActivityEntryPoint,
        DeviceMiriFenActivityInjector,
        DeepLinkingActivityEntryPoint,
        DeepLinkingSingleFeedItemActivityEntryPoint,
        DeeplinkHandlerEntryPoint,
        ShareActivityEntryPoint,
        ExploreActivityInjector,
        FeedActivityInjector,
        LoginActivityEntryPoint,
        SearchActivityEntryPoint,
        MultiTenantLoginEntryPoint,
        ProgramListActivityInjector,
        MultitenantProgramListActivityInjector,
        NoteActivityComponentEntryPoint,
        ActivityEditArticleComponent,
        SliderImageEntryPoint,
        SubmitContentActivityComponent,
        ActivityInjector,
        TrimVideoActivityEntryPoint,
        OrganizationCodeActivityEntryPoint,
        ConfirmIdentityComponent,
        UserProfileActivityComponent,
        UserProfileEditActivityComponent,
        UiActivityEntryPoint,
        ExtendedActivityEntryPoint,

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
