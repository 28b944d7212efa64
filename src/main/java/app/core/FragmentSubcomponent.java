package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import assistantactions.AssistantActionsFragmentInjector;
import assistantactions.AssistantActionsEntryPoint;
import app.assistant.actions.AssistantSearchFragmentEntryPoint;

import assistantexplore.AssistantExploreFragmentInjector;

import assistantlistener.AssistantListenerFragmentInjector;

import assistant.inbox.di.QuestionFragmentInjector;

import app.assistant.AssistantNotificationsFragmentInjector;

import app.feature.assistant.AssistantLandingFragmentInjector;

import content.ContentFragmentInjector;

import app.ui.content.BaseContentListFragmentInjector;

import app.deeplink.ContentDeepLinkDialogFragmentEntryPoint;

import app.feeds.FeedsFragmentInjector;
import app.feeds.FilteredFeedsFragmentInjector;

import app.likes.FragmentInjector;
import app.hilt.likes.LikesListFragmentInjector;

import login.multitenant.MultitenantLoginFragmentGeneratedInjector;

import pages.PageFragmentEntryPoint;

import panels.PanelFragmentEntryPoint;

import app.hilt.qrcode.ShareQRCodeSheetEntryPoint;

import app.settings.PrimarySettingsFragmentEntryPoint;

import app.hilt.sharedialog.BottomSheetShareDialogEntryPoint;

import submit.SubmitPreferencesFragmentEntryPoint;

import app.meldalix.SubmissionStatsFragmentEntryPoint;

import app.ui.transition.FragmentEntryPoint;

import app.trimvideo.TrimVideoFragmentEntryPoint;

import app.userprofile.NewEditUserProfileFragment_GeneratedInjector;
import app.userprofile.UserProfileFragment_GeneratedInjector;

import login.fragment.PasswordLoginIdentityFragmentEntryPoint;

@FragmentScoped
@Subcomponent(
        modules = {ViewWithFragmentModule.class}
)
public abstract class FragmentSubcomponent implements
        LikesListFragmentInjector,
        FragmentInjector,
        AssistantExploreFragmentInjector,
        QuestionFragmentInjector,
        AssistantLandingFragmentInjector,
        AssistantNotificationsFragmentInjector,
        AssistantListenerFragmentInjector,
        AssistantActionsFragmentInjector,
        AssistantActionsEntryPoint,
        AssistantSearchFragmentEntryPoint,
        ContentFragmentInjector,
        BaseContentListFragmentInjector,
        ContentDeepLinkDialogFragmentEntryPoint,
        MultitenantLoginFragmentGeneratedInjector,
        PrimarySettingsFragmentEntryPoint,
        ShareQRCodeSheetEntryPoint,
        FeedsFragmentInjector,
        FilteredFeedsFragmentInjector,
        SubmissionStatsFragmentEntryPoint,
        SubmitPreferencesFragmentEntryPoint,
        TrimVideoFragmentEntryPoint,
        BottomSheetShareDialogEntryPoint,
        FragmentEntryPoint,
        PanelFragmentEntryPoint,
        PageFragmentEntryPoint,
        NewEditUserProfileFragment_GeneratedInjector,
        UserProfileFragment_GeneratedInjector,
        PasswordLoginIdentityFragmentEntryPoint,

        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    /**
     * Builder for the fragment component.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
}
