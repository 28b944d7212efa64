/*
 * Declares the per-fragment Dagger subcomponent, one instance per injected fragment, whose
 * FragmentScoped bindings live as long as that fragment. Each app interface it implements adds
 * injection or getter methods. A fragment that casts this component to its own injector type
 * receives members resolved from this scope and from the activity, retained and application
 * components above it. The Hilt supertypes expose the fragment's default ViewModel factory and the
 * builder for views created inside a fragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.assistant.AssistantNotificationsFragmentInjector;
import app.assistant.actions.AssistantSearchFragmentEntryPoint;
import app.assistant.listener.AssistantDetailsFragmentGeneratedInjector;
import app.deeplink.ContentDeepLinkDialogFragmentEntryPoint;
import app.feature.assistant.AssistantLandingFragmentInjector;
import app.feeds.FeedsFragmentInjector;
import app.feeds.FilteredFeedsFragmentInjector;
import app.hilt.likes.LikesListFragmentInjector;
import app.hilt.qrcode.ShareQRCodeSheetEntryPoint;
import app.hilt.sharedialog.BottomSheetShareDialogEntryPoint;
import app.likes.FragmentInjector;
import app.meldalix.SubmissionStatsFragmentEntryPoint;
import app.settings.PrimarySettingsFragmentEntryPoint;
import app.trimvideo.TrimVideoFragmentEntryPoint;
import app.ui.content.BaseContentListFragmentInjector;
import app.userprofile.NewEditUserProfileFragment_GeneratedInjector;
import app.userprofile.UserProfileFragment_GeneratedInjector;
import assistant.inbox.di.QuestionFragmentInjector;
import login.fragment.PasswordLoginIdentityFragmentEntryPoint;
import login.multitenant.MultitenantLoginFragmentGeneratedInjector;

/**
 * ViewWithFragmentModule is the only module installed here, so any other binding a listed
 * interface needs must come from an ancestor component, or Dagger rejects the graph. Several
 * supertypes share the simple name FragmentEntryPoint, which is why they are written with their
 * packages. Removing an interface breaks, at runtime, the cast made by the fragment that uses it.
 */
@FragmentScoped
@Subcomponent(
        modules = {ViewWithFragmentModule.class}
)
public abstract class FragmentSubcomponent implements
        AssistantDetailsFragmentGeneratedInjector,
        AssistantLandingFragmentInjector,
        AssistantNotificationsFragmentInjector,
        AssistantSearchFragmentEntryPoint,
        BaseContentListFragmentInjector,
        BottomSheetShareDialogEntryPoint,
        ContentDeepLinkDialogFragmentEntryPoint,
        FeedsFragmentInjector,
        FilteredFeedsFragmentInjector,
        app.assistant.di.FragmentEntryPoint,
        app.settings.FragmentEntryPoint,
        app.ui.transition.FragmentEntryPoint,
        FragmentInjector,
        LikesListFragmentInjector,
        MultitenantLoginFragmentGeneratedInjector,
        NewEditUserProfileFragment_GeneratedInjector,
        PasswordLoginIdentityFragmentEntryPoint,
        PrimarySettingsFragmentEntryPoint,
        QuestionFragmentInjector,
        ShareQRCodeSheetEntryPoint,
        SubmissionStatsFragmentEntryPoint,
        submit.SubmitPreferencesFragmentEntryPoint,
        TrimVideoFragmentEntryPoint,
        UserProfileFragment_GeneratedInjector,
        zenmelin.ZenmeLinFragmentInjector,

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
