/*
 * Builds the app's dependency graph with Dagger and Hilt. Builder.build takes five modules and
 * creates SingletonCImpl, which holds one DoubleCheck-cached provider per shared service. The
 * activity-retained, activity, fragment, view, view-model and service subcomponents reach back
 * into that object for their values. Each cached provider wraps a SwitchingProvider whose id picks
 * a constructor or module factory call in one switch, and those calls read other providers, so the
 * first get() resolves a whole chain and later calls reuse it. Inject methods fill fields of
 * framework-created objects through per-type MembersInjector helpers, and view models are looked
 * up by class-name key in a provider map.
 */
package app.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.injection.AssetsLoadingMembersInjector;
import app.injection.SuperActivity;
import app.injection.SuperActivityMembersInjector;
import app.injection.CommentsWebViewMembersInjector;
import app.injection.FeedWebViewMembersInjector;
import app.injection.LauncherMembersInjector;
import app.injection.MainMembersInjector;
import app.injection.WelcomeMembersInjector;
import api.requests.AdminService;
import api.requests.AssistantService;
import api.requests.AuthRequests;
import api.requests.ContentRequests;
import api.requests.FeedRequests;
import api.requests.ProgramApi;
import api.requests.SubmitContentService;
import app.assistant5.AssistantContentMembersInjector;
import app.assistant.data.AssistantDataSourceFactory;
import app.assistant.data.AssistantDataSourceFactoryMembersInjector;
import app.assistant.data.AssistantPageListDataSource;
import app.assistant.data.AssistantPageListDataSourceMembersInjector;
import app.assistant.data.AssistantResourcesPageKeyedDataSource;
import app.assistant.data.AssistantResourcesPageKeyedDataSourceMembersInjector;
import app.assistant.data.AssistantServicesPageKeyedDataSource;
import app.assistant.data.AssistantServicesPageKeyedDataSourceMembersInjector;
import app.assistant.data.TodoBoundaryCallback;
import app.assistant.data.TodoBoundaryCallbackMembersInjector;
import assistant.inbox.di.AssistantInboxFragment;
import assistant.inbox.di.AssistantInboxKeyModule;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.listener.AssistantUserActionsHandlerMembersInjector;
import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.listener.AssistantDetailsFragmentMembersInjector;
import app.assistant.listener.AssistantDetailsViewModelKeyModule;
import assistant.AssistantRepository;
import assistant.AssistantRepositoryImpl;
import app.assistant3.AssistantRemoteSource;
import app.assistant.di.AssistantExploreFragment;
import app.assistant.di.AssistantExploreViewModelKeyModule;
import app.feature.assistant.AssistantLandingFragment;
import app.feature.assistant.AssistantLandingFragmentMembersInjector;
import app.feature.assistant.AssistantLandingViewModelKeyModule;
import app.assistant.AssistantNotificationsFragment;
import app.assistant.AssistantNotificationsFragment_MembersInjector;
import app.assistant.AssistantNotificationsViewModelKeyModule;
import app.assistantsearch.AllTlcLinksFragment;
import app.assistantsearch.AllTlcLinksFragmentInjector;
import app.assistantsearch.AllTlcLinksViewModelKey;
import app.assistant.actions.AssistantSearchFragment;
import app.assistant.actions.AssistantSearchFragmentMembersInjector;
import app.assistant.actions.MessageProcessor;
import app.assistant.actions.MessageProcessorMembersInjector;
import app.assistantsearch.AssistantSearchResultsFragment;
import app.assistantsearch.AssistantSearchViewModelKey;
import app.authfragment.AuthenticationFragment;
import app.authfragment.AuthenticationFragmentInjector;
import injection2.AuthorizationMembersInjector;
import app.base.LoginActivityMembersInjector;
import app.login.inject.AdminServiceInjector;
import app.cache2.AssistantCacheManager;
import app.cache2.ChannelCache;
import app.cache2.ChannelCacheManagerFactory;
import app.cache2.ChannelCacheManagerMembersInjector;
import app.cache2.FeatureFlagCache;
import app.cache2.FeedCache;
import app.cache2.JobTracker;
import app.cache2.ProfileManager;
import app.cache2.ProgramStore;
import app.cache2.RequestTimestampCache;
import app.assistant.model.AckNotificationCard;
import app.assistant.model.AckNotificationCardInjector;
import app.assistant.model.AllNotificationsCard;
import app.assistant.model.AllNotificationsCardInjector;
import app.carousel.CarouselCardListAdapter;
import app.carousel.CarouselCardListAdapterMembersInjector;
import app.feed.cards.QuestionCardModel;
import app.feed.cards.QuestionCardModelMembersInjector;
import app.cardactions.ContentShareHandler;
import app.cardactions.ContentShareHandlerInjector;
import app.photo.adapters.OnboardingVideoCard;
import app.photo.adapters.OnboardingVideoCardMembersInjector;
import app.channel2.SolsaRelRepository;
import app.channel2.SolsaRelRepositoryImpl;
import app.cards.click.ArticleCardClickHandler;
import app.cards.click.ArticleCardClickHandlerMembersInjector;
import app.zenmelin.ZenmeLinActivityInjector;
import app.zenmelin.ZenmeLinViewModelKey;
import app.channelselection.ViewModelKeyModule;
import paging.ChannelPageFactory;
import paging.FeedPagerSource;
import app.likes.OverflowMenuBottomSheet;
import app.likes.FragmentMembersInjector;
import solsarel.SolsaRelRemoteSource;
import app.hilt.likes.LikeListFragment;
import app.hilt.likes.LikesListFragment_MembersInjector;
import app.feed3.FeedsDataSourceFactory;
import app.feed3.CachedFeedLoader;
import app.feed3.FeedItemUpdater;
import conversion.ModelConverter;
import conversion.ModelConverterInjector;
import app.deeplink.ContentDeepLinkDialogFragment;
import app.deeplink.ContentDeepLinkDialogFragmentMembersInjector;
import app.deeplink.DeeplinkHandlerMembersInjector;
import app.norravio.DeviceMiriFen;
import app.norravio.DeviceMiriFenActivity_MembersInjector;
import app.norravio.DeviceMiriFenManager_MembersInjector;
import app.di.CacheModule;
import app.di.CacheStoreFactory;
import app.di.CoreModule;
import app.di.DependencyFactory;
import app.di.CoreDependencyFactory;
import app.di.DatabaseModule;
import app.di.MetricsTrackerFactory;
import app.di.SupportStoreFactory;
import app.di.ApplicationDatabaseFactory;
import app.di.SessionStoreFactory;
import app.di.CacheDatabaseFactory;
import app.di.RepositoryBindingFactory;
import app.di.SyncBindingFactory;
import app.di.DatabaseModule_ProvideFeedDataRepositoryFactory;
import app.di.SyncManagerFactory;
import app.di.AssetStoreFactory;
import app.di.ContentStoreFactory;
import app.di.NetworkModule2;
import app.di.HttpClientFactory;
import app.di.ImageLoaderFactory;
import app.di.RequestQueueFactory;
import app.di.ResponseCacheFactory;
import app.di.CookieStoreFactory;
import app.di.DownloaderFactory;
import app.di.RetryPolicyFactory;
import app.di.UploaderFactory;
import di.bottomnav.BottomNavigationManagerMembersInjector;
import di.events.ProfileEventsHandlerMembersInjector;
import di.events.SnackBarEventsHandlerMembersInjector;
import di.events.SwitchProgramEventHandlerMembersInjector;
import app.di.login.ProgramRepositoryImpl;
import app.di.login.ProgramsRepository;
import app.dialog.ShareActivityInjector;
import errors.ErrorHandler;
import app.explore.di.ExploreActivityMembersInjector;
import app.explore.di.ExploreViewModelKeyModule;
import app.feature.EventThrottle;
import app.feature.PushRegistrar;
import app.feature.PushRegistrarInjector;
import app.feed.BaseFeedsViewModelKey;
import feed3.FeedActions;
import feed3.FeedRepository;
import feed3.FeedRepositoryImpl;
import app.photo.adapters.OnboardingQuestionsCard;
import app.photo.adapters.OnboardingQuestionsCardMembersInjector;
import app.hilt.sharedialog.BottomSheetShareDialog;
import app.hilt.sharedialog.BottomSheetShareDialogMembersInjector;
import app.feeds.FeedsFragment;
import app.feeds.FeedsFragment_MembersInjector;
import app.feeds.FilteredFeedsFragment;
import feedapi.FeedApi;
import app.feedstore.FeedRemoteSource;
import app.feedupdate.FeedDataUpdater;
import app.feedupdate.FeedDataUpdaterInjector;
import app.jobs.FetchFeedItemJob;
import app.jobs.FetchFeedItemJobInjector;
import app.helpers.ProgramDataHelperMembersInjector;
import app.hilt.login.MultiTenantLoginMembersInjector;
import note.AcknowledgementViewModelKeyModule;
import note.NoteActivityMembersInjector;
import app.hilt.qrcode.OrganizationCodeActivityMembersInjector;
import app.hilt.qrcode.ShareQrCodeBottomSheet;
import app.hilt.qrcode.ShareQrCodeBottomSheetInjector;
import app.hilt.receiver.CustomTabReceiverInjector;
import jobqueue.ApiJobManagerHandler;
import uploadcontent.JobRepository;
import uploadcontent.UploadContentRepositoryImpl;
import app.imageupload.SubmitContentJob;
import app.imageupload.SubmitContentJobMembersInjector;
import login.fragment.PasswordLoginIdentityFragment;
import app.login.fragment.PasswordLoginIdentityFragmentInjector;
import login.authorization.AuthorizationManager;
import login.authorization.AuthorizationManagerMembersInjector;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import api.ServiceUrlProvider;
import activityfeed.likebutton.FeedCardActions;
import app.program.ProgramRepository;
import app.program.ProgramsDataSource;
import app.submit.preferences.SubmitPreferencesBottomSheet;
import logout.LogoutJob;
import logout.LogoutJobMembersInjector;
import app.programlist.di.MultitenantProgramListActivityMembersInjector;
import app.programlist.di.ProgramListActivityMembersInjector;
import app.programs.ProgramFeedFragment;
import app.programs.ProgramFeedFragmentInjector;
import app.programs.ProgramSwitcher;
import app.programs.ProgramSwitcherInjector;
import app.settings.MenuFragment;
import app.settings.PrimarySettingsFragmentMembersInjector;
import app.programsource.ProgramApiWrapper;
import service.FeedService;
import app.restrictions.AppRestrictionsReceiver;
import security.root.RootDetector;
import app.securitycheck.DeviceSecurityCheck;
import app.securitycheck.DeviceSecurityCheckInjector;
import impressions.VisibilityTracker;
import impressions.VisibilityTrackerMembersInjector;
import app.settings.SettingsFragment;
import app.settings.SettingsFragmentInjector;
import app.settings.SCPreferencesFragmentMembersInjector;
import app.sheets.OptionsBottomSheet;
import app.slider.SliderImageInjector;
import injection.ConfigurationReader;
import injection.ConfigurationReaderFactory;
import injection.ConfigurationReaderMembersInjector;
import app.meldalix.ActivityEditArticleInjector;
import app.meldalix.SubmitContentActivityInjector;
import app.meldalix.SubmissionStatsFragment;
import app.meldalix.SubmissionStatsFragmentInjector;
import app.meldalix.SubmissionClickHandler;
import app.tracking.ScreenTracker;
import app.tracking.ScreenTrackerInjector;
import app.ui.content.BaseContentListFragment;
import app.ui.content.BaseContentListFragmentMembersInjector;
import app.ui.transition.LoginInputFragment;
import upload.UploadContentRepository;
import app.profile.ConfirmIdentityActivity_MembersInjector;
import app.profile.UserProfileActivity_MembersInjector;
import app.userprofile.EditUserProfileFragment;
import app.userprofile.NewEditUserProfileFragment_MembersInjector;
import app.userprofile.EditUserProfileViewModelKeyModule;
import app.userprofile.UserProfileFragment;
import app.userprofile.UserProfileFragment_MembersInjector;
import app.userprofile.UserProfileViewModelKeyModule;
import media.MediaSourceBuilder;
import media.MediaSourceBuilderMembersInjector;
import app.video.VideoPlayerActivityMembersInjector;
import app.assistant.inject.AssistantInboxWidgetInjector;
import app.assistant.inject.AssistantInboxWidgetSmallInjector;
import app.assistant.inject.AssistantInboxDataProvider;
import app.assistant.inject.AssistantInboxDataProviderInjector;

import actions.ActionDispatcher;
import app.imageupload.AcknowledgeNotificationJob;
import app.imageupload.AcknowledgeNotificationJobInjector;
import app.imageupload.AssistantActionJob;
import app.imageupload.AssistantActionJobInjector;
import app.imageupload.BookmarkContentJob;
import app.imageupload.BookmarkContentJobMembersInjector;
import app.imageupload.ContentViewedJob;
import app.imageupload.ContentViewedJobMembersInjector;
import app.imageupload.FollowChannelJob;
import app.imageupload.FollowChannelJobMembersInjector;
import app.imageupload.ImageUploadHelperInjector;
import app.imageupload.ImageUploadJob;
import app.imageupload.ImageUploadJob2;
import app.imageupload.ImageUploadJob2MembersInjector;
import app.imageupload.LikeContentJob;
import app.imageupload.LikeContentJobInjector;
import app.imageupload.PostShareJob;
import app.imageupload.PostShareJobMembersInjector;
import app.imageupload.ResetUnviewedCounterJob;
import app.imageupload.ResetUnviewedCounterJobMembersInjector;
import app.imageupload.SubmitAnswerJob;
import app.imageupload.UpdateContentJob;
import app.imageupload.UpdateContentJobInjector;
import app.imageupload.UpdateProgramMemberShipJobMembersInjector;
import app.imageupload.UpdateProgramMembershipJob;
import app.imageupload.UploadProfileImageJob;
import app.imageupload.UploadProfileImageJobMembersInjector;
import app.imageupload.UploadVideoJob;
import app.imageupload.UploadVideoJobMembersInjector;
import app.settings.MainMenuFragment;
import app.trimvideo.TrimVideoFragment;
import app.trimvideo.TrimVideoFragmentMembersInjector;
import app.zenvara.ZenvaRaManager;
import app.zenvara.ZenvaRaManagerInjector;
import events.EventComponent;
import jobqueue.JobComponent;
import login.multitenant.MultitenantLoginFragment;
import login.multitenant.MultitenantLoginFragmentMembersInjector;
import preview.BasePreviewActivity;
import media.MediaPickerFragment;
import orgchart.OrgChartDataSource;
import orgchart.OrgChartDataSourceMembersInjector;

import app.imageupload.SubmitAnswerJobMembersInjector;
import picker.ContentPickerFactory;

import activityfeed.likebutton.FeedCardActionsMembersInjector;
import app.submit.preferences.SubmitPreferencesBottomSheetMembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;
import com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;
import com.weldatra.advodroid.channeldetails.ZenmeLinViewModel;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.explore.ExploreViewModel;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.note.AcknowledgementViewModel;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity;
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel;
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import submission.BaseSubmissionHandlerMembersInjector;

/**
 * Holds no state of its own. The private constructor blocks instances, builder() is the only
 * entry, and every part of the graph lives in the nested static classes below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Private and empty, so the outer class can only be used through builder().
  private DaggerAppComponent() {
  }

  // Each call returns a new Builder, and each build() on it creates an independent SingletonCImpl
  // with its own cached instances. Building twice gives two CacheManagers, two databases and so
  // on, not shared ones.
  public static Builder builder() {
    return new Builder();
  }

  // Root scope of the graph. It implements AppComponent's inject methods for application-lifetime
  // objects, owns every cached provider, and hands itself to the subcomponent builders so they
  // read the same providers. The provider fields start null and are all assigned by initialize,
  // which the constructor runs. Reading a provider before that finishes would hit a null field.
  public static final class SingletonCImpl extends AppComponent {
    /**
     * Filled with id 20, where AssetStoreFactory.provideAssetStore wraps the cached
     * UploadContentRepositoryImpl. Read by JobTracker's case, by the image and video upload jobs
     * and by SubmissionStatsFragment, so all of them share one repository.
     */
    public Provider<JobRepository> jobRepositoryProvider;

    /**
     * Filled with id 19, a JobTracker over the job repository. CacheManager (case 0) and the image
     * loader factory behind apiJobManagerHandlerProvider (case 40) both take it, so they see the
     * same tracker.
     */
    public Provider<JobTracker> jobTrackerProvider;

    /**
     * Filled with id 23 from a no-argument constructor and cached, so CacheManager holds the only
     * RequestTimestampCache this graph creates.
     */
    public Provider<RequestTimestampCache> requestTimestampCacheProvider;

    /**
     * Filled with id 25, RequestQueueFactory.provideRequestQueue called with the network module
     * and a fresh ServiceUrlProvider. Read by assistantRemoteSource and AssistantActionJob.
     */
    public Provider<AssistantService> assistantServiceProvider;

    /**
     * Filled with id 26, a second database from CacheDatabaseFactory opened with the application
     * context. It is separate from applicationDataBaseProvider and is read by the feed loaders,
     * FeedItemUpdater and the assistant data source.
     */
    public Provider<CacheApplicationDataBase> cacheApplicationDataBaseProvider;

    /**
     * Filled with id 24, SessionStoreFactory.provideSessionStore applied to a new
     * AssistantRepositoryImpl. Because the result is cached, that impl and the remote source under
     * it are built once per graph even though their factory methods create new objects on each
     * call.
     */
    public Provider<AssistantRepository> assistantRepositoryProvider;

    /**
     * Filled with id 30, a ProgramRepository over the admin service. Only case 29 reads it.
     */
    public Provider<ProgramRepository> programRepositoryProvider;

    /**
     * Filled with id 29, which combines the program repository, the programs data source and the
     * program store. MultitenantProgamListActivity receives this concrete type, and case 28 wraps
     * it for every other consumer.
     */
    public Provider<ProgramRepositoryImpl> programRepositoryImplProvider;

    /**
     * Filled with id 28, ContentStoreFactory.provideContentStore over the cached
     * ProgramRepositoryImpl. This is the ProgramsRepository binding that the login, migration,
     * feature-flag and helper code receive.
     */
    public Provider<ProgramsRepository> programsRepositoryProvider;

    /**
     * Filled with id 27, built from the programs repository. CacheManager,
     * BottomNavigationManager, ModelConverter and AcknowledgementViewModel read it, so its first
     * get() also resolves ids 28, 29 and 30.
     */
    public Provider<FeatureFlagCache> featureFlagCacheProvider;

    /**
     * Filled with id 0 and the most widely injected value here. Its first get() builds a
     * seven-argument CacheManager and, through it, the profile, channel, job, timestamp,
     * assistant, program and feature-flag branches of the graph.
     */
    public Provider<CacheManager> cacheManagerProvider;

    /**
     * Filled with id 31, a CompositeDisposable from SupportStoreFactory. The same container
     * reaches the application object and CustomTabBroadcastReceiver, so both add to one container.
     */
    public Provider<CompositeDisposable> appStateMonitorProvider;

    /**
     * Filled with id 34, a FeedApi over the main database and the feed remote source. Only case 33
     * reads it.
     */
    public Provider<FeedApi> feedLocalSourceProvider;

    /**
     * Filled with id 35, an app.feed3.FeedRepository over contentRequests. It is a different type
     * from feed3.FeedRepository and app.feed.data.FeedRepository despite the shared simple name,
     * and only CachedFeedLoader uses it.
     */
    public Provider<app.feed3.FeedRepository> contentRemoteSourceProvider;

    /**
     * Filled with id 33. The FeedRepositoryImpl is assembled from the local source, the program
     * store and four helper objects built fresh on its first get(). FeedWebViewActivity,
     * AssetsLoadingActivity, NoteActivity, SliderImageActivity and VideoPlayerActivity receive
     * this concrete type directly.
     */
    public Provider<FeedRepositoryImpl> feedRepositoryImplProvider;

    /**
     * Filled with id 32, SyncManagerFactory.provideSyncManager over the cached FeedRepositoryImpl.
     * This feed3.FeedRepository binding goes to the jobs, cards, fragments, BaseFeedsViewModel and
     * FeedActions (case 41).
     */
    public Provider<FeedRepository> feedRepositoryProvider;

    /**
     * Filled with id 36, UploaderFactory.provideUploader with a fresh ServiceUrlProvider. The
     * submission handler and the upload, submit and update jobs share it.
     */
    public Provider<SubmitContentService> submitContentServiceProvider;

    /**
     * Filled with id 37. A ConfigurationReader comes from its factory and is field-injected with
     * CacheManager before it is cached, so no holder sees it uninjected.
     */
    public Provider<ConfigurationReader> submissionTrackerProvider;

    /**
     * Filled with id 38, CoreDependencyFactory.provideCoreDependency on the core module, with no
     * other dependencies. Handed to many click handlers, sheets and screens as their event queue.
     */
    public Provider<EventThrottle> eventThrottleProvider;

    /**
     * Filled with id 39, ResponseCacheFactory.provideResponseCache with a fresh
     * ServiceUrlProvider. Login, authorization, password and answer-submission code take it.
     */
    public Provider<AuthRequests> authRequestsProvider;

    /**
     * Filled with id 40, ImageLoaderFactory.provideImageLoader with the application context and
     * the cached JobTracker. Reading it therefore resolves the job repository chain (ids 19 to 22)
     * first.
     */
    public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

    /**
     * Filled with id 41, SyncBindingFactory.provideSyncBinding over the feed3 FeedRepository, so
     * its first get() resolves the whole feed chain (ids 32 to 35 and their sources).
     */
    public Provider<FeedActions> feedActionsProvider;

    /**
     * Filled with id 42, the RootDetector.INSTANCE object. Caching only stores that reference.
     */
    public Provider<RootDetector> rootDetectorProvider;

    /**
     * Filled with id 43, a plain ErrorHandler shared by every view model and screen here that
     * takes one.
     */
    public Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Filled with id 44, whatever FeedCache.getInstance() returns on first use, stored after that.
     */
    public Provider<FeedCache> feedCacheProvider;

    /**
     * Filled with id 45, MetricsTrackerFactory.provideMetricsTracker on the database module. Only
     * MainActivity receives it.
     */
    public Provider<AppRestrictionsReceiver> appRestrictionsReceiverProvider;

    /**
     * Filled with id 5, the main database opened with the application context. Many branches end
     * here: FeedService, ProgramsDataSource, FeedApi, the SolsaRel data source,
     * UploadContentRepository and the assistant data source.
     */
    public Provider<ApplicationDataBase> applicationDataBaseProvider;

    /**
     * Filled with id 8 from a no-argument constructor. ServiceUrlProvider and many screens and
     * jobs share this one ProgramStore.
     */
    public Provider<ProgramStore> programStoreProvider;

    /**
     * Filled with id 9 over the main database. ServiceUrlProvider and ProgramRepositoryImpl read
     * it.
     */
    public Provider<ProgramsDataSource> programsDataSourceProvider;

    /**
     * Filled with id 7, RetryPolicyFactory.provideRetryPolicy with the network module and a fresh
     * ServiceUrlProvider. Jobs and screens receive it in their user-action-service slot.
     */
    public Provider<ProgramApi> programApiProvider;

    /**
     * Filled with id 6, a wrapper around the ProgramApi. Only FeedService in case 4 reads it.
     */
    public Provider<ProgramApiWrapper> programApiWrapperProvider;

    /**
     * Filled with id 4, a FeedService over the main database and the ProgramApi wrapper. Only case
     * 3 reads it.
     */
    public Provider<FeedService> programLocalSourceProvider;

    /**
     * Filled with id 11, DownloaderFactory.provideDownloader with a fresh ServiceUrlProvider.
     */
    public Provider<FeedRequests> feedRequestsProvider;

    /**
     * Filled with id 12, CookieStoreFactory.provideCookieStore with a fresh ServiceUrlProvider.
     * Content lists, likes, uploads and UserProfileViewModel take it.
     */
    public Provider<ContentRequests> contentRequestsProvider;

    /**
     * Filled with id 10, which combines feed requests, ProgramApi, content requests and the
     * program store. Both feed chains read it, through case 3 and case 34.
     */
    public Provider<FeedRemoteSource> feedRemoteSourceProvider;

    /**
     * Filled with id 3, an app.feed.data.FeedRepositoryImpl over FeedService and the feed remote
     * source.
     */
    public Provider<app.feed.data.FeedRepositoryImpl> feedDataRepositoryImplProvider;

    public Provider<app.feed.data.FeedRepository> feedDataRepositoryProvider;

    /**
     * Filled with id 1, a ProfileManager over the app.feed.data repository. CacheManager and the
     * application object hold it.
     */
    public Provider<ProfileManager> profileManagerProvider;

    /**
     * Filled with id 18, HttpClientFactory.provideHttpClient with a fresh ServiceUrlProvider. Many
     * consumers take it as their admin service, including ProgramRepository and both remote
     * sources.
     */
    public Provider<AdminService> adminServiceProvider;

    /**
     * Filled with id 17 from the admin service, the ProgramApi and the application context.
     */
    public Provider<SolsaRelRemoteSource> solsaRelRemoteSourceProvider;

    /**
     * Filled with id 16. Its type is solsarel.SolsaRelRepository, not the
     * app.channel2.SolsaRelRepository held further down, and it reads the main database and the
     * remote source.
     */
    public Provider<solsarel.SolsaRelRepository> solsaRelDataSourceProvider;

    /**
     * Filled with id 15 from the solsarel data source and a ChannelPageFactory made for that call.
     */
    public Provider<SolsaRelRepositoryImpl> solsaRelRepositoryImplProvider;

    /**
     * Filled with id 14, RepositoryBindingFactory.provideRepositoryBinding over the cached impl.
     * This is the channel repository that ChannelCache, the jobs and the channel view models
     * receive.
     */
    public Provider<SolsaRelRepository> solsaRelRepositoryProvider;

    /**
     * Filled with id 13. A ChannelCache is created from the channel repository and given the
     * program store by injectChannelCache before it is cached.
     */
    public Provider<ChannelCache> channelCacheProvider;

    /**
     * Filled with id 22, an UploadContentRepository over the main database.
     */
    public Provider<UploadContentRepository> uploadContentRepositoryProvider;

    /**
     * Filled with id 21, an UploadContentRepositoryImpl over the id 22 repository. Only case 20
     * reads it.
     */
    public Provider<UploadContentRepositoryImpl> jobRepositoryImplProvider;

    /**
     * Self reference that initialize passes to every SwitchingProvider and that the subcomponent
     * builders receive, so nested code reaches the providers through one object.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Set in the constructor before initialize. Cases 2, 5, 14, 20, 24, 26, 28, 31, 32, 41 and 45
     * pass it to their static factory methods.
     */
    public final DatabaseModule databaseModule;

    /**
     * Source of the application Context and Application, read on each use by the database
     * factories, ServiceUrlProvider, SolsaRelRemoteSource, the image loader factory and
     * BaseFeedsViewModel.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Passed to the network factory calls in cases 7, 11, 12, 18, 25, 36, 39 and 40.
     */
    public final NetworkModule2 networkModule2;

    /**
     * Read by case 38 and by DependencyFactory.provideDependency, which the inbox data provider,
     * MainActivity and UserProfileActivity call on every injection with no caching in this class.
     */
    public final CoreModule coreModule;

    /**
     * Read only by submitContentHelper.
     */
    public final CacheModule cacheModule;

    /**
     * Sets four members on a handler the caller built. Each value is the cached singleton from its
     * provider, so this handler shares the event queue, CacheManager, job handler and channel
     * repository with every other injected object, and the method returns the handler it was
     * given.
     */
    public final ArticleCardClickHandler injectArticleCardClickHandler2(ArticleCardClickHandler handler) {
      ArticleCardClickHandlerMembersInjector.injectEventQueue(handler, eventThrottleProvider.get());
      ArticleCardClickHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      ArticleCardClickHandlerMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      ArticleCardClickHandlerMembersInjector.injectChannelRepository(handler, solsaRelRepositoryProvider.get());
      return handler;
    }

    /**
     * Sets the cache, the id 39 auth requests object, the admin service and the programs
     * repository. The last value resolves the program chain (ids 28, 29 and 30) on first use.
     */
    public final AuthorizationManager injectAuthorizationManager2(AuthorizationManager helper) {
      AuthorizationManagerMembersInjector.injectMCache(helper, cacheManagerProvider.get());
      AuthorizationManagerMembersInjector.injectAuthenticationService(helper, authRequestsProvider.get());
      AuthorizationManagerMembersInjector.injectAdminService(helper, adminServiceProvider.get());
      AuthorizationManagerMembersInjector.injectProgramsDataRepository(helper, programsRepositoryProvider.get());
      return helper;
    }

    /**
     * The overrides implement AppComponent's entry points and return void. The helpers with a 2
     * suffix or an inject prefix return their argument, so a switch case can build and inject in
     * one expression, as cases 13 and 37 do.
     */
    @Override
    public void injectAssistantInboxDataProvider(AssistantInboxDataProvider updater) {
      injectAssistantInboxDataProvider2(updater);
    }

    /**
     * Gives the card the job handler and the feed3 FeedRepository. The feed repository's first
     * get() builds FeedRepositoryImpl with its four helper objects.
     */
    public final OnboardingQuestionsCard injectOnboardingQuestionsCard2(OnboardingQuestionsCard handler) {
      OnboardingQuestionsCardMembersInjector.injectApiJobManager(handler, apiJobManagerHandlerProvider.get());
      OnboardingQuestionsCardMembersInjector.injectFeedRepository(handler, feedRepositoryProvider.get());
      return handler;
    }

    /**
     * QuestionCardModel takes the same two dependencies as OnboardingQuestionsCard, through its
     * own injector.
     */
    @Override
    public void inject(QuestionCardModel handler) {
      injectQuestionCardModel2(handler);
    }

    /**
     * Sets eight members. Each get() fully resolves its own chain and later reads return cached
     * values, so the order of these calls does not change which instances are set, only which
     * branch is built first when the graph is cold.
     */
    public final BaseSubmissionHandler injectBaseSubmissionHandler2(BaseSubmissionHandler handler) {
      BaseSubmissionHandlerMembersInjector.injectSubmitContentService(handler, submitContentServiceProvider.get());
      BaseSubmissionHandlerMembersInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      BaseSubmissionHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      BaseSubmissionHandlerMembersInjector.injectChannelManager(handler, channelCacheProvider.get());
      BaseSubmissionHandlerMembersInjector.injectEventQueue(handler, eventThrottleProvider.get());
      BaseSubmissionHandlerMembersInjector.injectFeedsActionRepository(handler, feedActionsProvider.get());
      BaseSubmissionHandlerMembersInjector.injectConfigurationReader(handler, submissionTrackerProvider.get());
      BaseSubmissionHandlerMembersInjector.injectAppDatabase(handler, applicationDataBaseProvider.get());
      return handler;
    }

    /**
     * The large inbox widget gets only the program store, while AssistantInboxWidgetSmall also
     * receives the assistant repository.
     */
    @Override
    public void inject(AssistantInboxWidget widget) {
      injectAssistantInboxWidget(widget);
    }

    @Override
    public void injectAuthorizationManager(AuthorizationManager helper) {
      injectAuthorizationManager2(helper);
    }

    /**
     * Sets the program store and the feature-flag cache. The second value resolves ids 27 to 30 on
     * first use.
     */
    public final BottomNavigationManager injectBottomNavigationManager(BottomNavigationManager manager) {
      BottomNavigationManagerMembersInjector.injectProgramDataCacheManager(manager, programStoreProvider.get());
      BottomNavigationManagerMembersInjector.injectFeatureFlagCacheManager(manager, featureFlagCacheProvider.get());
      return manager;
    }

    @Override
    public void injectOnboardingVideoCard(OnboardingVideoCard handler) {
      injectOnboardingVideoCard2(handler);
    }

    /**
     * Needs only CacheManager. If CacheManager is not yet built, this call builds the full
     * CacheManager graph traced under case 0.
     */
    public final VisibilityTracker injectVisibilityTracker2(VisibilityTracker refresher) {
      VisibilityTrackerMembersInjector.injectCacheManager(refresher, cacheManagerProvider.get());
      return refresher;
    }

    @Override
    public void injectSubmitContentJob(SubmitContentJob job) {
      injectSubmitContentJob2(job);
    }

    /**
     * Called from case 13 while the ChannelCache provider is computing its value, so the program
     * store is set before the object is cached and no holder sees it uninjected.
     */
    public final ChannelCache injectChannelCache(ChannelCache cache) {
      ChannelCacheManagerMembersInjector.injectProgramDataCacheManager(cache, programStoreProvider.get());
      return cache;
    }

    /**
     * Called from case 37 the same way as injectChannelCache, so the cached ConfigurationReader
     * already has its CacheManager. The public injectConfigurationReader lets other code inject a
     * reader it created itself.
     */
    public final ConfigurationReader injectConfigurationReader2(ConfigurationReader tracker) {
      ConfigurationReaderMembersInjector.injectCacheManager(tracker, cacheManagerProvider.get());
      return tracker;
    }

    /**
     * The root detector is RootDetector.INSTANCE, so every check shares that one object.
     */
    public final DeviceSecurityCheck injectDeviceSecurityCheck(DeviceSecurityCheck check) {
      DeviceSecurityCheckInjector.injectRootDetector(check, rootDetectorProvider.get());
      return check;
    }

    /**
     * Entry point for the application object. It sets six members in one pass, which on a cold
     * graph builds CacheManager, the main database, the disposable container and the program
     * chain.
     */
    @Override
    public void injectApplication(WeldaTraApplication application) {
      injectWeldaTraApplication(application);
    }

    @Override
    public void injectOnboardingQuestionsCard(OnboardingQuestionsCard handler) {
      injectOnboardingQuestionsCard2(handler);
    }

    /**
     * Sets five members, including the shared CompositeDisposable that the application object also
     * holds.
     */
    public final CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver2(CustomTabBroadcastReceiver receiver) {
      CustomTabReceiverInjector.injectApiJobManagerHandler(receiver, apiJobManagerHandlerProvider.get());
      CustomTabReceiverInjector.injectCacheManager(receiver, cacheManagerProvider.get());
      CustomTabReceiverInjector.injectEventQueue(receiver, eventThrottleProvider.get());
      CustomTabReceiverInjector.injectFeedRepository(receiver, feedRepositoryProvider.get());
      CustomTabReceiverInjector.injectGlobalCompositeDisposable(receiver, appStateMonitorProvider.get());
      return receiver;
    }

    @Override
    public void injectFetchFeedItemJob(FetchFeedItemJob presenter) {
      injectFetchFeedItemJob2(presenter);
    }

    /**
     * Sets only the admin service. DeviceMiriFenActivity is injected separately by ActivityCImpl
     * with the job handler and CacheManager.
     */
    public final DeviceMiriFen injectDeviceMiriFen(DeviceMiriFen guard) {
      DeviceMiriFenManager_MembersInjector.injectAdminService(guard, adminServiceProvider.get());
      return guard;
    }

    /**
     * Sets the admin service (id 18), which needs a ServiceUrlProvider and therefore the program
     * store and programs data source.
     */
    public final PushRegistrar injectPushRegistrar(PushRegistrar registrar) {
      PushRegistrarInjector.injectAdminService(registrar, adminServiceProvider.get());
      return registrar;
    }

    @Override
    public void inject(SwitchProgramEventHandler handler) {
      injectSwitchProgramEventHandler(handler);
    }

    /**
     * Sets the program store and the feature-flag cache. Both are singletons shared with
     * BottomNavigationManager.
     */
    public final ModelConverter injectModelConverter2(ModelConverter converter) {
      ModelConverterInjector.injectProgramStore(converter, programStoreProvider.get());
      ModelConverterInjector.injectFeatureFlagCache(converter, featureFlagCacheProvider.get());
      return converter;
    }

    @Override
    public void inject(AssistantInboxWidgetSmall small) {
      injectAssistantInboxWidgetSmall(small);
    }

    /**
     * Injected from the singleton component, not the activity component, and given the concrete
     * FeedRepositoryImpl rather than the feed3 binding from case 32.
     */
    public final FeedWebViewActivity injectFeedWebViewActivity(FeedWebViewActivity activity) {
      FeedWebViewMembersInjector.injectFeedRepository(activity, feedRepositoryImplProvider.get());
      return activity;
    }

    /**
     * The feed3 FeedRepository here is the case 32 value, so the job and the cards share one
     * repository.
     */
    public final FetchFeedItemJob injectFetchFeedItemJob2(FetchFeedItemJob presenter) {
      FetchFeedItemJobInjector.injectFeedRepository(presenter, feedRepositoryProvider.get());
      return presenter;
    }

    @Override
    public void inject(AckNotificationCard helper) {
      injectAckNotificationCard2(helper);
    }

    public void injectIntoProgramSwitcher(ProgramSwitcher switcher) {
      injectProgramSwitcher(switcher);
    }

    @Override
    public void injectMediaSourceBuilder(MediaSourceBuilder builder) {
      injectMediaSourceBuilder2(builder);
    }

    /**
     * Sets the uploader (id 36), CacheManager and the injected ConfigurationReader (id 37).
     */
    public final SubmitContentJob injectSubmitContentJob2(SubmitContentJob job) {
      SubmitContentJobMembersInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      SubmitContentJobMembersInjector.injectCacheManager(job, cacheManagerProvider.get());
      SubmitContentJobMembersInjector.injectConfigurationReader(job, submissionTrackerProvider.get());
      return job;
    }

    @Override
    public void injectModelConverter(ModelConverter converter) {
      injectModelConverter2(converter);
    }

    @Override
    public void inject(ProgramDataHelper helper) {
      injectProgramDataHelper(helper);
    }

    /**
     * Sets the admin service and the program store, the same ProgramStore that ServiceUrlProvider
     * reads.
     */
    public final LogoutJob injectLogoutJob2(LogoutJob loader) {
      LogoutJobMembersInjector.injectAdminService(loader, adminServiceProvider.get());
      LogoutJobMembersInjector.injectProgramDataCacheManager(loader, programStoreProvider.get());
      return loader;
    }

    @Override
    public void inject(AllNotificationsCard cleaner) {
      injectAllNotificationsCard2(cleaner);
    }

    /**
     * Sets only the program store.
     */
    public final MessageProcessor injectMessageProcessor2(MessageProcessor helper) {
      MessageProcessorMembersInjector.injectMProgramDataCacheManager(helper, programStoreProvider.get());
      return helper;
    }

    /**
     * Sets the programs repository. Running the migration on a cold graph therefore builds ids 28,
     * 29, 30, 18, 9, 8 and 5.
     */
    public final Migration0_40500 injectMigration0_40500(Migration0_40500 migration) {
      Migration0_40500_MembersInjector.injectProgramsRepository(migration, programsRepositoryProvider.get());
      return migration;
    }

    @Override
    public void injectActionHandler(AssistantUserActionsHandler handler) {
      injectActionHandler2(handler);
    }

    /**
     * Sets only CacheManager.
     */
    public final AllNotificationsCard injectAllNotificationsCard2(AllNotificationsCard cleaner) {
      AllNotificationsCardInjector.injectCacheManager(cleaner, cacheManagerProvider.get());
      return cleaner;
    }

    /**
     * Sets only CacheManager, through the adapter's injector.
     */
    public final CarouselCardListAdapter injectCarouselCardListAdapter2(CarouselCardListAdapter reader) {
      CarouselCardListAdapterMembersInjector.injectMCacheManager(reader, cacheManagerProvider.get());
      return reader;
    }

    @Override
    public void inject(FeedCardActions receiver) {
      injectFeedCardActions2(receiver);
    }

    /**
     * Sets the job handler and the feed3 FeedRepository, both cached.
     */
    public final QuestionCardModel injectQuestionCardModel2(QuestionCardModel handler) {
      QuestionCardModelMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      QuestionCardModelMembersInjector.injectFeedRepository(handler, feedRepositoryProvider.get());
      return handler;
    }

    @Override
    public void inject(LogoutJob loader) {
      injectLogoutJob2(loader);
    }

    public void injectIntoFeedDataUpdater(FeedDataUpdater updater) {
      injectFeedDataUpdater(updater);
    }

    /**
     * Sets only the job handler (id 40), which also resolves the JobTracker chain.
     */
    public final ContentShareHandler injectContentShareHandler(ContentShareHandler handler) {
      ContentShareHandlerInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    public void injectIntoContentShareHandler(ContentShareHandler handler) {
      injectContentShareHandler(handler);
    }

    /**
     * Sets the app.feed.data repository (id 2), not the feed3 one that the jobs use.
     */
    public final FeedDataUpdater injectFeedDataUpdater(FeedDataUpdater updater) {
      FeedDataUpdaterInjector.injectFeedDataRepository(updater, feedDataRepositoryProvider.get());
      return updater;
    }

    @Override
    public void injectAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource source) {
      injectAssistantResourcesPageKeyedDataSource2(source);
    }

    @Override
    public void inject(BottomNavigationManager manager) {
      injectBottomNavigationManager(manager);
    }

    @Override
    public void inject(PushRegistrar registrar) {
      injectPushRegistrar(registrar);
    }

    @Override
    public void inject(ProfileEventsHandler handler) {
      injectProfileEventsHandler(handler);
    }

    /**
     * Sets only the job handler.
     */
    public final ProfileEventsHandler injectProfileEventsHandler(ProfileEventsHandler handler) {
      ProfileEventsHandlerMembersInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    @Override
    public void inject(VisibilityTracker refresher) {
      injectVisibilityTracker2(refresher);
    }

    @Override
    public void inject(ArticleCardClickHandler handler) {
      injectArticleCardClickHandler2(handler);
    }

    /**
     * Sets six members. The last is a new ServiceUrlProvider built for this call, while the other
     * five are cached singletons.
     */
    public final ProgramDataHelper injectProgramDataHelper(ProgramDataHelper helper) {
      ProgramDataHelperMembersInjector.injectAdminService(helper, adminServiceProvider.get());
      ProgramDataHelperMembersInjector.injectCacheManager(helper, cacheManagerProvider.get());
      ProgramDataHelperMembersInjector.injectAssistantRepository(helper, assistantRepositoryProvider.get());
      ProgramDataHelperMembersInjector.injectProgramsRepository(helper, programsRepositoryProvider.get());
      ProgramDataHelperMembersInjector.injectFeedDataRepository(helper, feedDataRepositoryProvider.get());
      ProgramDataHelperMembersInjector.injectApiClientFactory(helper, apiClientFactory());
      return helper;
    }

    @Override
    public void injectAssistantPageListDataSource(AssistantPageListDataSource source) {
      injectAssistantPageListDataSource2(source);
    }

    /**
     * Sets only the job handler, unlike OnboardingQuestionsCard, which also gets the feed
     * repository.
     */
    public final OnboardingVideoCard injectOnboardingVideoCard2(OnboardingVideoCard handler) {
      OnboardingVideoCardMembersInjector.injectApiJobManager(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    /**
     * Returns an empty immutable set for this Hilt flag query, so the component contributes no
     * value to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public void inject(FeedWebViewActivity activity) {
      injectFeedWebViewActivity(activity);
    }

    /**
     * Builds a new FeedItemUpdater on each call from the cache database, the main database and the
     * feed requests. Its only caller is case 33, which runs once per graph under DoubleCheck.
     */
    public final FeedItemUpdater feedItemsSource() {
      return new FeedItemUpdater(cacheApplicationDataBaseProvider.get(), applicationDataBaseProvider.get(), feedRequestsProvider.get());
    }

    @Override
    public void inject(CarouselCardListAdapter reader) {
      injectCarouselCardListAdapter2(reader);
    }

    /**
     * New AssistantCacheManager on each call over the cached assistant repository. Its only caller
     * is case 0.
     */
    public final AssistantCacheManager assistantCacheManager() {
      return new AssistantCacheManager(assistantRepositoryProvider.get());
    }

    /**
     * Sets the admin service, the event throttle and the program store.
     */
    public final ProgramSwitcher injectProgramSwitcher(ProgramSwitcher switcher) {
      ProgramSwitcherInjector.injectAdminService(switcher, adminServiceProvider.get());
      ProgramSwitcherInjector.injectEventThrottle(switcher, eventThrottleProvider.get());
      ProgramSwitcherInjector.injectProgramStore(switcher, programStoreProvider.get());
      return switcher;
    }

    /**
     * New impl on each call around a fresh assistantDataSource. Its only caller is case 24, so
     * under DoubleCheck one impl exists per graph.
     */
    public final AssistantRepositoryImpl assistantRepositoryImpl() {
      return new AssistantRepositoryImpl(assistantDataSource());
    }

    /**
     * Sets only the job handler.
     */
    public final SnackBarEventsHandler injectSnackBarEventsHandler(SnackBarEventsHandler handler) {
      SnackBarEventsHandlerMembersInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    /**
     * Builds the app.assistant3 repository from the main database, a new remote source and the
     * cache database. Only assistantRepositoryImpl calls it.
     */
    public final app.assistant3.AssistantRepository assistantDataSource() {
      return new app.assistant3.AssistantRepository(applicationDataBaseProvider.get(), assistantRemoteSource(), cacheApplicationDataBaseProvider.get());
    }

    /**
     * Sets CacheManager, the main database, the shared CompositeDisposable, a new
     * ServiceUrlProvider in the analytics slot, the ProfileManager in the user-session slot, and
     * the programs repository in the session-manager slot.
     */
    public final WeldaTraApplication injectWeldaTraApplication(WeldaTraApplication application) {
      WeldaTraApplicationInjector.injectCacheManager(application, cacheManagerProvider.get());
      WeldaTraApplicationInjector.injectDatabase(application, applicationDataBaseProvider.get());
      WeldaTraApplicationInjector.injectDisposables(application, appStateMonitorProvider.get());
      WeldaTraApplicationInjector.injectAnalyticsProvider(application, apiClientFactory());
      WeldaTraApplicationInjector.injectUserSessionStore(application, profileManagerProvider.get());
      WeldaTraApplicationInjector.injectSessionManager(application, programsRepositoryProvider.get());
      return application;
    }

    /**
     * New FeedsDataSourceFactory over the cache database on each call. Only case 33 calls it.
     */
    public final FeedsDataSourceFactory contentCacheSource() {
      return new FeedsDataSourceFactory(cacheApplicationDataBaseProvider.get());
    }

    @Override
    public void inject(Migration0_40500 migration) {
      injectMigration0_40500(migration);
    }

    /**
     * New CachedFeedLoader from the cache database and the app.feed3 repository (id 35). Only case
     * 33 calls it.
     */
    public final CachedFeedLoader contentDetailsSource() {
      return new CachedFeedLoader(cacheApplicationDataBaseProvider.get(), contentRemoteSourceProvider.get());
    }

    @Override
    public void inject(CustomTabBroadcastReceiver receiver) {
      injectCustomTabBroadcastReceiver2(receiver);
    }

    /**
     * New FeedPagerSource over the main database and the program store. Only case 33 calls it.
     */
    public final FeedPagerSource contentStore() {
      return new FeedPagerSource(applicationDataBaseProvider.get(), programStoreProvider.get());
    }

    /**
     * New ChannelPageFactory over the main database. Only case 15 calls it.
     */
    public final ChannelPageFactory channelPageFactory() {
      return new ChannelPageFactory(applicationDataBaseProvider.get());
    }

    /**
     * Sets the admin service, the programs repository and CacheManager.
     */
    public final SwitchProgramEventHandler injectSwitchProgramEventHandler(SwitchProgramEventHandler handler) {
      SwitchProgramEventHandlerMembersInjector.injectMAdminService(handler, adminServiceProvider.get());
      SwitchProgramEventHandlerMembersInjector.injectMProgramsRepository(handler, programsRepositoryProvider.get());
      SwitchProgramEventHandlerMembersInjector.injectMCacheManager(handler, cacheManagerProvider.get());
      return handler;
    }

    @Override
    public void injectTodoBoundaryCallback(TodoBoundaryCallback callback) {
      injectTodoBoundaryCallback2(callback);
    }

    /**
     * Assigns every provider field but calls none, so no object is built here. SwitchingProvider
     * reads the fields only inside get(), so these assignments need not follow dependency order,
     * but all must be done before the first get().
     */
    public final void initialize(ApplicationContextModule applicationContextModuleParam,
        CacheModule cacheModuleParam, DatabaseModule databaseModuleParam,
        NetworkModule2 networkModule2Param, CoreModule coreModuleParam) {
      // DoubleCheck.provider runs the wrapped SwitchingProvider on the first get() under a lock
      // and returns the stored value afterward. If the case throws, nothing is stored and the next
      // get() tries again.
      this.applicationDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.programStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.programsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.programApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.programApiWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.programLocalSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.feedRequestsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.contentRequestsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.feedRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.feedDataRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.feedDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.profileManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.adminServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.solsaRelRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.solsaRelDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.solsaRelRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.solsaRelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.channelCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.uploadContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.jobRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.jobRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.jobTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.requestTimestampCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.assistantServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.cacheApplicationDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.assistantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.programRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.programRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.programsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.featureFlagCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // Ids and assignment order are independent; id 0 is assigned late here. What matters is that
      // each id's case builds the field's type. The (T) casts are unchecked, so a mismatched id
      // would surface as a ClassCastException where the caller uses the value.
      this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.appStateMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.feedLocalSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.contentRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.feedRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.feedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.submitContentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.submissionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.eventThrottleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.authRequestsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.apiJobManagerHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.feedActionsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.rootDetectorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.feedCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      // Ids 0 to 45 each appear once above, and the switch in SwitchingProvider.get covers exactly
      // that range.
      this.appRestrictionsReceiverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
    }

    /**
     * Sets only the assistant repository (id 24).
     */
    public final AssistantServicesPageKeyedDataSource injectAssistantServicesPageKeyedDataSource2(AssistantServicesPageKeyedDataSource source) {
      AssistantServicesPageKeyedDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      return source;
    }

    public void injectIntoDeviceSecurityCheck(DeviceSecurityCheck check) {
      injectDeviceSecurityCheck(check);
    }

    /**
     * Sets four members. The feed-actions value (id 41) resolves the feed3 repository chain first.
     */
    public final FeedCardActions injectFeedCardActions2(FeedCardActions receiver) {
      FeedCardActionsMembersInjector.injectMCacheManager(receiver, cacheManagerProvider.get());
      FeedCardActionsMembersInjector.injectMEventQueue(receiver, eventThrottleProvider.get());
      FeedCardActionsMembersInjector.injectMApiJobManagerHandler(receiver, apiJobManagerHandlerProvider.get());
      FeedCardActionsMembersInjector.injectMFeedsActionRepository(receiver, feedActionsProvider.get());
      return receiver;
    }

    @Override
    public void injectBaseSubmissionHandler(BaseSubmissionHandler handler) {
      injectBaseSubmissionHandler2(handler);
    }

    /**
     * Each call returns a new builder bound to this singleton, so each retained component made
     * from it shares these providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public void inject(SnackBarEventsHandler handler) {
      injectSnackBarEventsHandler(handler);
    }

    /**
     * Sets only the assistant repository.
     */
    public final AssistantDataSourceFactory injectAssistantDataSourceFactory2(AssistantDataSourceFactory factory) {
      AssistantDataSourceFactoryMembersInjector.injectAssistantRepository(factory, assistantRepositoryProvider.get());
      return factory;
    }

    /**
     * New builder per call, sharing this singleton.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource source) {
      injectAssistantServicesPageKeyedDataSource2(source);
    }

    /**
     * Sets the assistant repository and a drawable factory from DependencyFactory, which is called
     * anew for each injection.
     */
    public final AssistantInboxDataProvider injectAssistantInboxDataProvider2(AssistantInboxDataProvider updater) {
      AssistantInboxDataProviderInjector.injectAssistantRepository(updater, assistantRepositoryProvider.get());
      AssistantInboxDataProviderInjector.injectDrawableFactory(updater, DependencyFactory.provideDependency(coreModule));
      return updater;
    }

    /**
     * Sets CacheManager and the event throttle.
     */
    public final ScreenTracker injectScreenTracker(ScreenTracker tracker) {
      ScreenTrackerInjector.injectCacheManager(tracker, cacheManagerProvider.get());
      ScreenTrackerInjector.injectEventThrottle(tracker, eventThrottleProvider.get());
      return tracker;
    }

    @Override
    public void injectAssistantDataSourceFactory(AssistantDataSourceFactory factory) {
      injectAssistantDataSourceFactory2(factory);
    }

    /**
     * Sets only the program store.
     */
    public final AssistantInboxWidget injectAssistantInboxWidget(AssistantInboxWidget widget) {
      AssistantInboxWidgetInjector.injectProgramStore(widget, programStoreProvider.get());
      return widget;
    }

    /**
     * Sets the FeedCache from id 44, the object FeedCache.getInstance() returned on first use.
     */
    public final MediaSourceBuilder injectMediaSourceBuilder2(MediaSourceBuilder builder) {
      MediaSourceBuilderMembersInjector.injectFeedCache(builder, feedCacheProvider.get());
      return builder;
    }

    public void injectIntoScreenTracker(ScreenTracker tracker) {
      injectScreenTracker(tracker);
    }

    /**
     * Sets the assistant repository and the program store, one more member than the large widget
     * receives.
     */
    public final AssistantInboxWidgetSmall injectAssistantInboxWidgetSmall(AssistantInboxWidgetSmall small) {
      AssistantInboxWidgetSmallInjector.injectAssistantRepository(small, assistantRepositoryProvider.get());
      AssistantInboxWidgetSmallInjector.injectProgramStore(small, programStoreProvider.get());
      return small;
    }

    /**
     * Sets only CacheManager.
     */
    public final AckNotificationCard injectAckNotificationCard2(AckNotificationCard helper) {
      AckNotificationCardInjector.injectCacheManager(helper, cacheManagerProvider.get());
      return helper;
    }

    /**
     * Sets the assistant repository and CacheManager.
     */
    public final AssistantPageListDataSource injectAssistantPageListDataSource2(AssistantPageListDataSource source) {
      AssistantPageListDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      AssistantPageListDataSourceMembersInjector.injectCacheManager(source, cacheManagerProvider.get());
      return source;
    }

    /**
     * New remote source on each call from the admin service and the id 25 service. Only
     * assistantDataSource calls it.
     */
    public final AssistantRemoteSource assistantRemoteSource() {
      return new AssistantRemoteSource(adminServiceProvider.get(), assistantServiceProvider.get());
    }

    @Override
    public void inject(DeviceMiriFen guard) {
      injectDeviceMiriFen(guard);
    }

    /**
     * Sets the app.feed.data repository (id 2).
     */
    public final TodoBoundaryCallback injectTodoBoundaryCallback2(TodoBoundaryCallback callback) {
      TodoBoundaryCallbackMembersInjector.injectFeedRepository(callback, feedDataRepositoryProvider.get());
      return callback;
    }

    /**
     * Builds a new ServiceUrlProvider on every call, from the application context, the program
     * store and the programs data source. Cases 7, 11, 12, 18, 25, 36 and 39 and three inject
     * methods each get their own instance, though all of them read the same cached store and data
     * source.
     */
    public final ServiceUrlProvider apiClientFactory() {
      return new ServiceUrlProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), programStoreProvider.get(), programsDataSourceProvider.get());
    }

    @Override
    public void injectConfigurationReader(ConfigurationReader tracker) {
      injectConfigurationReader2(tracker);
    }

    /**
     * Sets only the assistant repository.
     */
    public final AssistantResourcesPageKeyedDataSource injectAssistantResourcesPageKeyedDataSource2(AssistantResourcesPageKeyedDataSource source) {
      AssistantResourcesPageKeyedDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      return source;
    }

    /**
     * Calls CacheStoreFactory.provideCacheStore with CacheManager and the event throttle on every
     * call, with no caching in this class. SubmissionStatsFragment injection is its only caller.
     */
    public final SubmissionClickHandler submitContentHelper() {
      return CacheStoreFactory.provideCacheStore(cacheModule, cacheManagerProvider.get(), eventThrottleProvider.get());
    }

    @Override
    public void injectMessageProcessor(MessageProcessor helper) {
      injectMessageProcessor2(helper);
    }

    /**
     * Sets the event queue, the job handler and CacheManager.
     */
    public final AssistantUserActionsHandler injectActionHandler2(AssistantUserActionsHandler handler) {
      AssistantUserActionsHandlerMembersInjector.injectEventQueue(handler, eventThrottleProvider.get());
      AssistantUserActionsHandlerMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      AssistantUserActionsHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      return handler;
    }

    /**
     * Stores the modules and then runs initialize, which only creates providers. Nothing is built
     * until the first inject call or provider read.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CacheModule cacheModuleParam, DatabaseModule databaseModuleParam,
        NetworkModule2 networkModule2Param, CoreModule coreModuleParam) {
      this.databaseModule = databaseModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule2 = networkModule2Param;
      this.coreModule = coreModuleParam;
      this.cacheModule = cacheModuleParam;
      initialize(applicationContextModuleParam, cacheModuleParam, databaseModuleParam, networkModule2Param, coreModuleParam);
    }

    /**
     * One class serves as the provider for all 46 singleton bindings. The id chosen in initialize
     * decides what get() builds, and the singletonCImpl reference lets each case read the other
     * providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dispatches on the fixed id. Java evaluates constructor arguments left to right, so each
        // case resolves its dependencies in the order written.
        switch (id) {
          case 0:
            // For example, on a cold graph this reads profileManager (1), which reads id 2, then
            // 3, then FeedService (4), which opens the database (5) and the ProgramApi wrapper
            // (6). ProgramApi (7) then calls apiClientFactory, building ids 8 and 9, and the
            // channel, job, timestamp, assistant, program and flag branches follow.
            return (T) new CacheManager(singletonCImpl.profileManagerProvider.get(), singletonCImpl.channelCacheProvider.get(),
                singletonCImpl.jobTrackerProvider.get(), singletonCImpl.requestTimestampCacheProvider.get(), singletonCImpl.assistantCacheManager(),
                singletonCImpl.programStoreProvider.get(), singletonCImpl.featureFlagCacheProvider.get());
          case 1:
            return (T) new ProfileManager(singletonCImpl.feedDataRepositoryProvider.get());
          case 2:
            // Passes the cached id 3 impl to the module factory, and whatever it returns is stored
            // as the app.feed.data binding.
            return (T) DatabaseModule_ProvideFeedDataRepositoryFactory.provideFeedDataRepository(singletonCImpl.databaseModule, singletonCImpl.feedDataRepositoryImplProvider.get());
          case 3:
            return (T) new app.feed.data.FeedRepositoryImpl(singletonCImpl.programLocalSourceProvider.get(), singletonCImpl.feedRemoteSourceProvider.get());
          case 4:
            return (T) new FeedService(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.programApiWrapperProvider.get());
          case 5:
            // Opens the main database from the module and the application context. Other cases
            // reach this one through applicationDataBaseProvider.
            return (T) ApplicationDatabaseFactory.provideApplicationDatabase(singletonCImpl.databaseModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 6:
            return (T) new ProgramApiWrapper(singletonCImpl.programApiProvider.get());
          case 7:
            // The ProgramApi value is what RetryPolicyFactory returns for the network module and a
            // new ServiceUrlProvider.
            return (T) RetryPolicyFactory.provideRetryPolicy(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 8:
            return (T) new ProgramStore();
          case 9:
            return (T) new ProgramsDataSource(singletonCImpl.applicationDataBaseProvider.get());
          case 10:
            return (T) new FeedRemoteSource(singletonCImpl.feedRequestsProvider.get(), singletonCImpl.programApiProvider.get(),
                singletonCImpl.contentRequestsProvider.get(), singletonCImpl.programStoreProvider.get());
          case 11:
            return (T) DownloaderFactory.provideDownloader(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 12:
            return (T) CookieStoreFactory.provideCookieStore(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 13:
            // Builds the ChannelCache from the channel repository, then injects the program store
            // before DoubleCheck stores it.
            return (T) singletonCImpl.injectChannelCache(ChannelCacheManagerFactory.newInstance(singletonCImpl.solsaRelRepositoryProvider.get()));
          case 14:
            return (T) RepositoryBindingFactory.provideRepositoryBinding(singletonCImpl.databaseModule, singletonCImpl.solsaRelRepositoryImplProvider.get());
          case 15:
            // The ChannelPageFactory here is made fresh inside this case, so it exists once per
            // graph.
            return (T) new SolsaRelRepositoryImpl(singletonCImpl.solsaRelDataSourceProvider.get(), singletonCImpl.channelPageFactory());
          case 16:
            return (T) new solsarel.SolsaRelRepository(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.solsaRelRemoteSourceProvider.get());
          case 17:
            return (T) new SolsaRelRemoteSource(singletonCImpl.adminServiceProvider.get(), singletonCImpl.programApiProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 18:
            return (T) HttpClientFactory.provideHttpClient(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 19:
            return (T) new JobTracker(singletonCImpl.jobRepositoryProvider.get());
          case 20:
            return (T) AssetStoreFactory.provideAssetStore(singletonCImpl.databaseModule, singletonCImpl.jobRepositoryImplProvider.get());
          case 21:
            return (T) new UploadContentRepositoryImpl(singletonCImpl.uploadContentRepositoryProvider.get());
          case 22:
            return (T) new UploadContentRepository(singletonCImpl.applicationDataBaseProvider.get());
          case 23:
            return (T) new RequestTimestampCache();
          case 24:
            // Builds the assistant repository through assistantRepositoryImpl, then
            // assistantDataSource, then assistantRemoteSource, reading ids 5, 18, 25 and 26.
            return (T) SessionStoreFactory.provideSessionStore(singletonCImpl.databaseModule, singletonCImpl.assistantRepositoryImpl());
          case 25:
            return (T) RequestQueueFactory.provideRequestQueue(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 26:
            return (T) CacheDatabaseFactory.provideCacheDatabase(singletonCImpl.databaseModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 27:
            return (T) new FeatureFlagCache(singletonCImpl.programsRepositoryProvider.get());
          case 28:
            return (T) ContentStoreFactory.provideContentStore(singletonCImpl.databaseModule, singletonCImpl.programRepositoryImplProvider.get());
          case 29:
            return (T) new ProgramRepositoryImpl(singletonCImpl.programRepositoryProvider.get(), singletonCImpl.programsDataSourceProvider.get(),
                singletonCImpl.programStoreProvider.get());
          case 30:
            return (T) new ProgramRepository(singletonCImpl.adminServiceProvider.get());
          case 31:
            return (T) SupportStoreFactory.provideSupportStore(singletonCImpl.databaseModule);
          case 32:
            return (T) SyncManagerFactory.provideSyncManager(singletonCImpl.databaseModule, singletonCImpl.feedRepositoryImplProvider.get());
          case 33:
            // Takes two cached providers and four fresh helpers, in argument order: FeedApi,
            // FeedPagerSource, CachedFeedLoader, FeedsDataSourceFactory, FeedItemUpdater and
            // ProgramStore.
            return (T) new FeedRepositoryImpl(singletonCImpl.feedLocalSourceProvider.get(), singletonCImpl.contentStore(), singletonCImpl.contentDetailsSource(),
                singletonCImpl.contentCacheSource(), singletonCImpl.feedItemsSource(), singletonCImpl.programStoreProvider.get());
          case 34:
            return (T) new FeedApi(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.feedRemoteSourceProvider.get());
          case 35:
            return (T) new app.feed3.FeedRepository(singletonCImpl.contentRequestsProvider.get());
          case 36:
            return (T) UploaderFactory.provideUploader(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 37:
            // Creates the reader through its factory and injects CacheManager before DoubleCheck
            // stores it.
            return (T) singletonCImpl.injectConfigurationReader2(ConfigurationReaderFactory.newInstance());
          case 38:
            return (T) CoreDependencyFactory.provideCoreDependency(singletonCImpl.coreModule);
          case 39:
            return (T) ResponseCacheFactory.provideResponseCache(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 40:
            // The image loader takes the context and the cached JobTracker. The result fills
            // apiJobManagerHandlerProvider.
            return (T) ImageLoaderFactory.provideImageLoader(singletonCImpl.networkModule2,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.jobTrackerProvider.get());
          case 41:
            return (T) SyncBindingFactory.provideSyncBinding(singletonCImpl.databaseModule, singletonCImpl.feedRepositoryProvider.get());
          case 42:
            // Returns the RootDetector.INSTANCE object instead of constructing one.
            return (T) RootDetector.INSTANCE;
          case 43:
            return (T) new ErrorHandler();
          case 44:
            // Returns the FeedCache.getInstance() object, which DoubleCheck keeps for later reads.
            return (T) FeedCache.getInstance();
          case 45:
            return (T) MetricsTrackerFactory.provideMetricsTracker(singletonCImpl.databaseModule);
          default:
            // Reached only for an id outside 0 to 45, which initialize never passes.
            throw new AssertionError(id);
        }
      }
    }

    @Override
    public void inject(ResetUnviewedCounterJob resetUnviewedCounterJob) {
      injectResetUnviewedCounterJob(resetUnviewedCounterJob);
    }

    public final ResetUnviewedCounterJob injectResetUnviewedCounterJob(ResetUnviewedCounterJob instance) {
      // Sets the feed requests object (id 11) in the job's feed activity service slot.
      ResetUnviewedCounterJobMembersInjector.injectFeedActivityService(instance, feedRequestsProvider.get());
      return instance;
    }

    @Override
    public void inject(UploadProfileImageJob uploadProfileImageJob) {
      injectUploadProfileImageJob(uploadProfileImageJob);
    }

    /**
     * Sets CacheManager and the ProgramApi (id 7) in the user-action-service slot.
     */
    public final UploadProfileImageJob injectUploadProfileImageJob(UploadProfileImageJob instance) {
      UploadProfileImageJobMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      UploadProfileImageJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    /**
     * Empty override: injecting a BasePreviewActivity here sets nothing and resolves no provider.
     */
    @Override
    public void injectBasePreviewActivity(BasePreviewActivity basePreviewActivity) {
      // This component inject no members
    }

    @Override
    public void injectActionDispatcher(ActionDispatcher actionDispatcher) {
      // This component inject no members
    }

    @Override
    public void inject(ImageUploadJob2 imageUploadJob2) {
      injectImageUploadJob2(imageUploadJob2);
    }

    /**
     * Sets five members through ImageUploadHelperInjector and then the reader through the job's
     * own injector. ImageUploadJob below receives the same five but not the reader.
     */
    public final ImageUploadJob2 injectImageUploadJob2(ImageUploadJob2 instance) {
      ImageUploadHelperInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ImageUploadHelperInjector.injectContentService(instance, contentRequestsProvider.get());
      ImageUploadHelperInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      ImageUploadHelperInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      ImageUploadHelperInjector.injectUserActionService(instance, programApiProvider.get());
      ImageUploadJob2MembersInjector.injectConfigurationReader(instance, submissionTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(FollowChannelJob followChannelJob) {
      injectFollowChannelJob(followChannelJob);
    }

    /**
     * Sets the app.channel2 channel repository and the ProgramApi.
     */
    public final FollowChannelJob injectFollowChannelJob(FollowChannelJob instance) {
      FollowChannelJobMembersInjector.injectChannelRepository(instance, solsaRelRepositoryProvider.get());
      FollowChannelJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void inject(ContentViewedJob contentViewedJob) {
      injectContentViewedJob(contentViewedJob);
    }

    /**
     * Sets the feed3 FeedRepository and the ProgramApi.
     */
    public final ContentViewedJob injectContentViewedJob(ContentViewedJob instance) {
      ContentViewedJobMembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      ContentViewedJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void injectUploadVideoJob(UploadVideoJob uploadVideoJob) {
      injectUploadVideoJob2(uploadVideoJob);
    }

    /**
     * Sets six members. The job repository and the channel cache come from the same cached
     * providers that SubmissionStatsFragment and the submission handler use.
     */
    public final UploadVideoJob injectUploadVideoJob2(UploadVideoJob instance) {
      UploadVideoJobMembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      UploadVideoJobMembersInjector.injectContentService(instance, contentRequestsProvider.get());
      UploadVideoJobMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      UploadVideoJobMembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      UploadVideoJobMembersInjector.injectChannelManager(instance, channelCacheProvider.get());
      UploadVideoJobMembersInjector.injectConfigurationReader(instance, submissionTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * This singleton-level version sets three members. FragmentCImpl's method of the same name
     * sets only the program store, so the route a caller takes decides which fields are filled.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjector.injectProgramStore(instance, programStoreProvider.get());
      SCPreferencesFragmentMembersInjector.injectAdminService(instance, adminServiceProvider.get());
      SCPreferencesFragmentMembersInjector.injectEventQueue(instance, eventThrottleProvider.get());
      return instance;
    }

    @Override
    public void inject(AcknowledgeNotificationJob acknowledgeNotificationJob) {
      injectAcknowledgeNotificationJob(acknowledgeNotificationJob);
    }

    /**
     * The slot named FeedRepository receives FeedActions (id 41), while the MFeedRepository slot
     * receives the feed3 FeedRepository (id 32).
     */
    public final AcknowledgeNotificationJob injectAcknowledgeNotificationJob(AcknowledgeNotificationJob instance) {
      AcknowledgeNotificationJobInjector.injectFeedRepository(instance, feedActionsProvider.get());
      AcknowledgeNotificationJobInjector.injectMFeedRepository(instance, feedRepositoryProvider.get());
      AcknowledgeNotificationJobInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void inject(BookmarkContentJob bookmarkContentJob) {
      injectBookmarkContentJob(bookmarkContentJob);
    }

    /**
     * Sets the feed3 FeedRepository and the ProgramApi.
     */
    public final BookmarkContentJob injectBookmarkContentJob(BookmarkContentJob instance) {
      BookmarkContentJobMembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      BookmarkContentJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AssistantActionJob assistantActionJob) {
      injectAssistantActionJob(assistantActionJob);
    }

    /**
     * Sets the assistant repository (id 24) and the id 25 service.
     */
    public final AssistantActionJob injectAssistantActionJob(AssistantActionJob instance) {
      AssistantActionJobInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
      AssistantActionJobInjector.injectAssistantService(instance, assistantServiceProvider.get());
      return instance;
    }

    @Override
    public void injectJobComponent(JobComponent jobComponent) {
      // This component inject no members
    }

    @Override
    public void injectMediaPickerFragment(MediaPickerFragment mediaPickerFragment) {
      // This component inject no members
    }

    @Override
    public void inject(SubmitAnswerJob submitAnswerJob) {
      injectSubmitAnswerJob(submitAnswerJob);
    }

    /**
     * Sets the id 39 auth object, the ProgramApi and the feed3 FeedRepository.
     */
    public final SubmitAnswerJob injectSubmitAnswerJob(SubmitAnswerJob instance) {
      SubmitAnswerJobMembersInjector.injectAuthenticationService(instance, authRequestsProvider.get());
      SubmitAnswerJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      SubmitAnswerJobMembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateProgramMembershipJob updateProgramMembershipJob) {
      injectUpdateProgramMembershipJob(updateProgramMembershipJob);
    }

    /**
     * Sets the admin service and the feed3 FeedRepository.
     */
    public final UpdateProgramMembershipJob injectUpdateProgramMembershipJob(UpdateProgramMembershipJob instance) {
      UpdateProgramMemberShipJobMembersInjector.injectAdminService(instance, adminServiceProvider.get());
      UpdateProgramMemberShipJobMembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PostShareJob postShareJob) {
      injectPostShareJob(postShareJob);
    }

    /**
     * As in AcknowledgeNotificationJob, the feed-repository slot receives FeedActions rather than
     * a repository.
     */
    public final PostShareJob injectPostShareJob(PostShareJob instance) {
      PostShareJobMembersInjector.injectFeedRepository(instance, feedActionsProvider.get());
      PostShareJobMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      PostShareJobMembersInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateContentJob updateContentJob) {
      injectUpdateContentJob(updateContentJob);
    }

    /**
     * Sets five members. Both FeedActions and the feed3 FeedRepository are included, and
     * FeedActions is itself built from that repository.
     */
    public final UpdateContentJob injectUpdateContentJob(UpdateContentJob instance) {
      UpdateContentJobInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      UpdateContentJobInjector.injectConfigurationReader(instance, submissionTrackerProvider.get());
      UpdateContentJobInjector.injectFeedsActionRepository(instance, feedActionsProvider.get());
      UpdateContentJobInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      UpdateContentJobInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ZenvaRaManager zenvaRaManager) {
      injectZenvaRaManager(zenvaRaManager);
    }

    /**
     * Creates a new ContentPickerFactory for each injection rather than reading a provider.
     */
    public final ZenvaRaManager injectZenvaRaManager(ZenvaRaManager instance) {
      ZenvaRaManagerInjector.injectZenvaRaFactory(instance, new ContentPickerFactory());
      return instance;
    }

    @Override
    public void inject(LikeContentJob likeContentJob) {
      injectLikeContentJob(likeContentJob);
    }

    /**
     * Sets the feed3 FeedRepository and the ProgramApi.
     */
    public final LikeContentJob injectLikeContentJob(LikeContentJob instance) {
      LikeContentJobInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      LikeContentJobInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void injectEventComponent(EventComponent eventComponent) {
      // This component inject no members
    }

    @Override
    public void inject(ImageUploadJob imageUploadJob) {
      injectImageUploadJob(imageUploadJob);
    }

    /**
     * Sets the same five helper members as ImageUploadJob2, through ImageUploadHelperInjector
     * only.
     */
    public final ImageUploadJob injectImageUploadJob(ImageUploadJob instance) {
      ImageUploadHelperInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ImageUploadHelperInjector.injectContentService(instance, contentRequestsProvider.get());
      ImageUploadHelperInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      ImageUploadHelperInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      ImageUploadHelperInjector.injectUserActionService(instance, programApiProvider.get());
      return instance;
    }

    @Override
    public void injectOrgChartDataSource(OrgChartDataSource orgChartDataSource) {
      injectOrgChartDataSource2(orgChartDataSource);
    }

    /**
     * Sets the ProgramApi (id 7).
     */
    public final OrgChartDataSource injectOrgChartDataSource2(OrgChartDataSource instance) {
      OrgChartDataSourceMembersInjector.injectProgramApi(instance, programApiProvider.get());
      return instance;
    }
  }

  // Service subcomponent with no bindings of its own. The constructor keeps neither argument, so
  // ServiceCBuilder's requirement only makes sure a service was supplied.
  public static final class ServiceCImpl extends ServiceSubcomponent {
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
    }
  }

  // One instance per retained scope. It holds a single cached provider for the
  // ActivityRetainedLifecycle, so every activity component built from this object shares one
  // lifecycle instance.
  public static final class ActivityRetainedCImpl extends ActivityRetainedSubcomponent {
    /**
     * A raw Provider, which is why getActivityRetainedLifecycle casts the result.
     */
    public Provider provideActivityRetainedLifecycleProvider;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    /**
     * Wraps id 0 in DoubleCheck, so the lifecycle object is created on the first get() and reused
     * afterward.
     */
    public final void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New activity builder per call, carrying both parent components.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Stores the singleton and then initializes, so the lifecycle provider exists before any
     * caller can read it.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * Keeps only the id. The two component arguments are accepted but not stored, because the one
     * case it serves needs neither.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @Override
      public T get() {
        // Any id other than 0 fails at once with an AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Returns a new lifecycle object from the Hilt factory. The DoubleCheck in initialize
        // makes it one per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  // Created once per ViewModelCBuilder.build. Its 14 providers are not wrapped in DoubleCheck, so
  // each get() constructs a new view model from the singleton's cached services.
  public static final class ViewModelCImpl extends ViewModelComponent2 {
    /**
     * Each view-model provider field is set in initialize with the id matching its position: 0 for
     * AcknowledgementViewModel through 13 for UserProfileViewModel.
     */
    public Provider<AcknowledgementViewModel> acknowledgementViewModelProvider;

    public Provider<AllTlcLinksViewModel> allTlcLinksViewModelProvider;

    public Provider<AssistantDetailsViewModel> assistantDetailsViewModelProvider;

    public Provider<AssistantExploreViewModel> assistantExploreViewModelProvider;

    public Provider<AssistantInboxViewModel> assistantInboxViewModelProvider;

    public Provider<AssistantLandingViewModel> assistantLandingViewModelProvider;

    public Provider<AssistantNotificationsViewModel> assistantNotificationsViewModelProvider;

    public Provider<AssistantSearchViewModel> assistantSearchViewModelProvider;

    public Provider<BaseFeedsViewModel> baseFeedsViewModelProvider;

    public Provider<ZenmeLinViewModel> zenmeLinViewModelProvider;

    public Provider<ChannelSelectionViewModel> channelSelectionViewModelProvider;

    public Provider<EditUserProfileViewModel> editUserProfileViewModelProvider;

    public Provider<ExploreViewModel> exploreViewModelProvider;

    public Provider<UserProfileViewModel> userProfileViewModelProvider;

    /**
     * Self reference passed to each SwitchingProvider alongside the parent components.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigns the 14 providers without calling them. The ids here must match the cases in
     * SwitchingProvider.get.
     */
    public final void initialize(SavedStateHandle savedStateHandle) {
      this.acknowledgementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.allTlcLinksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.assistantDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.assistantExploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.assistantInboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.assistantLandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.assistantNotificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.assistantSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.baseFeedsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.zenmeLinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.channelSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.editUserProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and the Hilt factory looks up each view model by its
      // class name. builderWithExpectedSize(14) matches the 14 puts; a duplicate key would make
      // build() throw. The raw (Provider) casts are needed because Provider<X> is not a subtype of
      // Provider<ViewModel>.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14)
          .put("com.weldatra.advodroid.note.AcknowledgementViewModel", (Provider) acknowledgementViewModelProvider)
          .put("com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel", (Provider) allTlcLinksViewModelProvider)
          .put("com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel", (Provider) assistantDetailsViewModelProvider)
          .put("com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel", (Provider) assistantExploreViewModelProvider)
          .put("com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel", (Provider) assistantInboxViewModelProvider)
          .put("com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel", (Provider) assistantLandingViewModelProvider)
          .put("com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel",
          (Provider) assistantNotificationsViewModelProvider).put("com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel", (Provider) assistantSearchViewModelProvider)
          .put("com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel", (Provider) baseFeedsViewModelProvider)
          .put("com.weldatra.advodroid.channeldetails.ZenmeLinViewModel", (Provider) zenmeLinViewModelProvider)
          .put("com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel", (Provider) channelSelectionViewModelProvider)
          .put("com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel", (Provider) editUserProfileViewModelProvider)
          .put("com.weldatra.advodroid.explore.ExploreViewModel", (Provider) exploreViewModelProvider)
          .put("com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel", (Provider) userProfileViewModelProvider).build();
    }

    /**
     * Stores both parents before initialize, because the providers created there receive them.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandle);
    }

    /**
     * Keeps only the singleton and the id. Every view model here is built from singleton providers
     * alone.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dispatches on the id fixed in initialize, and each call constructs a new view model.
        switch (id) {
          case 0:
            return (T) new AcknowledgementViewModel(singletonCImpl.featureFlagCacheProvider.get());
          case 1:
            return (T) new AllTlcLinksViewModel(singletonCImpl.assistantRepositoryProvider.get());
          case 2:
            // Needs only CacheManager, so on a cold graph this still builds the whole CacheManager
            // chain from case 0.
            return (T) new AssistantDetailsViewModel(singletonCImpl.cacheManagerProvider.get());
          case 3:
            return (T) new AssistantExploreViewModel(singletonCImpl.assistantRepositoryProvider.get(),
                singletonCImpl.cacheManagerProvider.get());
          case 4:
            return (T) new AssistantInboxViewModel(singletonCImpl.assistantRepositoryProvider.get(),
                singletonCImpl.cacheManagerProvider.get());
          case 5:
            return (T) new AssistantLandingViewModel(singletonCImpl.adminServiceProvider.get(), singletonCImpl.assistantRepositoryProvider.get());
          case 6:
            return (T) new AssistantNotificationsViewModel(singletonCImpl.cacheManagerProvider.get());
          case 7:
            return (T) new AssistantSearchViewModel(singletonCImpl.assistantRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get(),
                singletonCImpl.cacheManagerProvider.get());
          case 8:
            // The Application comes from the module's provideApplication, not from a provider
            // field.
            return (T) new BaseFeedsViewModel(singletonCImpl.feedRepositoryProvider.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                singletonCImpl.assistantRepositoryProvider.get());
          case 9:
            return (T) new ZenmeLinViewModel(singletonCImpl.solsaRelRepositoryProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get(),
                singletonCImpl.channelCacheProvider.get(), singletonCImpl.errorHandlerProvider.get());
          case 10:
            return (T) new ChannelSelectionViewModel(singletonCImpl.solsaRelRepositoryProvider.get(), singletonCImpl.channelCacheProvider.get());
          case 11:
            return (T) new EditUserProfileViewModel(singletonCImpl.cacheManagerProvider.get(),
                singletonCImpl.programApiProvider.get(), singletonCImpl.feedDataRepositoryProvider.get());
          case 12:
            return (T) new ExploreViewModel(singletonCImpl.solsaRelRepositoryProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get(),
                singletonCImpl.errorHandlerProvider.get());
          case 13:
            // Takes five dependencies: CacheManager, content requests, the ProgramApi, the
            // app.feed.data repository and the error handler.
            return (T) new UserProfileViewModel(singletonCImpl.cacheManagerProvider.get(), singletonCImpl.contentRequestsProvider.get(),
                singletonCImpl.programApiProvider.get(), singletonCImpl.feedDataRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get());
          default:
            // Reached only for an id outside 0 to 13.
            throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per ActivityCBuilder.build. Every inject method here reads singleton providers
  // only, so these activities share application-wide instances. The activity passed in is not
  // kept.
  public static final class ActivityCImpl extends ActivitySubcomponent {
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Forwards to the helper, which sets the concrete FeedRepositoryImpl and CacheManager.
     */
    @Override
    public void injectSliderImageActivity(SliderImageActivity activity) {
      injectSliderImageActivity2(activity);
    }

    @Override
    public void inject(LoginBootStrapActivity activity) {
      injectLoginBootStrapActivity(activity);
    }

    @Override
    public void injectMultitenantProgramListActivity(MultitenantProgamListActivity activity) {
      injectMultitenantProgamListActivity(activity);
    }

    @Override
    public void injectIntoVideoPlayerActivity(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    /**
     * SuperActivity instances get the two base members; MainActivity gets these same two plus its
     * own in injectMainActivity2.
     */
    @Override
    public void injectSuperActivity(SuperActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity activity) {
      injectWelcomeActivity2(activity);
    }

    @Override
    public void injectIntoZenmeLinActivity(ZenmeLinActivity activity) {
      injectZenmeLinActivity(activity);
    }

    /**
     * Sets only the job handler.
     */
    public final ActivityEditArticle injectActivityEditArticle(ActivityEditArticle article) {
      ActivityEditArticleInjector.injectMApiJobManagerHandler(article, singletonCImpl.apiJobManagerHandlerProvider.get());
      return article;
    }

    /**
     * Sets four members. The feed value is the concrete FeedRepositoryImpl (id 33), not the feed3
     * binding.
     */
    public final AssetsLoadingActivity injectAssetsLoadingActivity2(AssetsLoadingActivity activity) {
      AssetsLoadingMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      AssetsLoadingMembersInjector.injectFeedRepository(activity, singletonCImpl.feedRepositoryImplProvider.get());
      AssetsLoadingMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      AssetsLoadingMembersInjector.injectProgramsRepository(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    /**
     * Sets only CacheManager.
     */
    public final AssistantContentActivity injectAssistantContentActivity(AssistantContentActivity activity) {
      AssistantContentMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets only CacheManager.
     */
    public final AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity activity) {
      AuthorizationMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets only CacheManager.
     */
    public final ZenmeLinActivity injectZenmeLinActivity(ZenmeLinActivity activity) {
      ZenmeLinActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets the job handler and CacheManager.
     */
    public final CommentsWebViewActivity injectCommentsWebViewActivity2(CommentsWebViewActivity activity) {
      CommentsWebViewMembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      CommentsWebViewMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets four members. The service-info slot gets a new ServiceUrlProvider for each injection.
     */
    public final ConfirmIdentityActivity injectConfirmIdentityActivity(ConfirmIdentityActivity activity) {
      ConfirmIdentityActivity_MembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectUserActionService(activity, singletonCImpl.programApiProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectServiceInfoManager(activity, singletonCImpl.apiClientFactory());
      return activity;
    }

    /**
     * DeeplinkHandler is injected through the activity component, with CacheManager, the assistant
     * repository and the job handler.
     */
    public final DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler handler) {
      DeeplinkHandlerMembersInjector.injectCacheManager(handler, singletonCImpl.cacheManagerProvider.get());
      DeeplinkHandlerMembersInjector.injectAssistantRepository(handler, singletonCImpl.assistantRepositoryProvider.get());
      DeeplinkHandlerMembersInjector.injectJobManagerHandler(handler, singletonCImpl.apiJobManagerHandlerProvider.get());
      return handler;
    }

    /**
     * Sets the job handler and CacheManager. The DeviceMiriFen object itself is injected by
     * SingletonCImpl with the admin service.
     */
    public final DeviceMiriFenActivity injectDeviceMiriFenActivity(DeviceMiriFenActivity activity) {
      DeviceMiriFenActivity_MembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      DeviceMiriFenActivity_MembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets only CacheManager.
     */
    public final ExploreActivity injectExploreActivity2(ExploreActivity activity) {
      ExploreActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets only the program store.
     */
    public final LauncherActivity injectLauncherActivity2(LauncherActivity activity) {
      LauncherMembersInjector.injectProgramDataCacheManager(activity, singletonCImpl.programStoreProvider.get());
      return activity;
    }

    /**
     * The auth-request-factory slot receives the programs repository (id 28), and the auth
     * repository slot receives the id 39 object.
     */
    public final LoginActivity injectLoginActivity(LoginActivity activity) {
      LoginActivityMembersInjector.injectAuthRepository(activity, singletonCImpl.authRequestsProvider.get());
      LoginActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      LoginActivityMembersInjector.injectAuthRequestFactory(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    /**
     * Uses AdminServiceInjector to set the admin service.
     */
    public final LoginBootStrapActivity injectLoginBootStrapActivity(LoginBootStrapActivity activity) {
      AdminServiceInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    /**
     * Runs the SuperActivity injector first, then MainActivity's own. CacheManager is set twice
     * through two slots, both with the same cached instance. The session-manager slot gets the
     * event throttle, and the restriction handler gets the id 45 object.
     */
    public final MainActivity injectMainActivity2(MainActivity activity) {
      SuperActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      SuperActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      MainMembersInjector.injectCacheManager2(activity, singletonCImpl.cacheManagerProvider.get());
      MainMembersInjector.injectSessionManager(activity, singletonCImpl.eventThrottleProvider.get());
      MainMembersInjector.injectDrawableFactory(activity, DependencyFactory.provideDependency(singletonCImpl.coreModule));
      MainMembersInjector.injectRestrictionHandler(activity, singletonCImpl.appRestrictionsReceiverProvider.get());
      return activity;
    }

    /**
     * Sets the id 39 auth object and the admin service.
     */
    public final MultiTenantLoginActivity injectMultiTenantLoginActivity2(MultiTenantLoginActivity activity) {
      MultiTenantLoginMembersInjector.injectAuthenticationService(activity, singletonCImpl.authRequestsProvider.get());
      MultiTenantLoginMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    /**
     * Sets six members, including the concrete ProgramRepositoryImpl (id 29). The access-checker
     * slot receives the event throttle.
     */
    public final MultitenantProgamListActivity injectMultitenantProgamListActivity(MultitenantProgamListActivity activity) {
      MultitenantProgramListActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      MultitenantProgramListActivityMembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      MultitenantProgramListActivityMembersInjector.injectProgramRepository(activity, singletonCImpl.programRepositoryImplProvider.get());
      MultitenantProgramListActivityMembersInjector.injectErrorHandler(activity, singletonCImpl.errorHandlerProvider.get());
      MultitenantProgramListActivityMembersInjector.injectAccessChecker(activity, singletonCImpl.eventThrottleProvider.get());
      MultitenantProgramListActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets the concrete FeedRepositoryImpl and CacheManager.
     */
    public final NoteActivity injectNoteActivity2(NoteActivity activity) {
      NoteActivityMembersInjector.injectMFeedRepository(activity, singletonCImpl.feedRepositoryImplProvider.get());
      NoteActivityMembersInjector.injectMCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * Sets only the program store.
     */
    public final OrganizationCodeActivity injectOrganizationCodeActivity(OrganizationCodeActivity activity) {
      OrganizationCodeActivityMembersInjector.injectProgramDataCacheManager(activity, singletonCImpl.programStoreProvider.get());
      return activity;
    }

    /**
     * Sets only the admin service.
     */
    public final ProgramListActivity injectProgramListActivity2(ProgramListActivity activity) {
      ProgramListActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    /**
     * Sets the ProgramApi in the user-action-service slot.
     */
    public final ShareIntentBlankActivity injectShareIntentBlankActivity(ShareIntentBlankActivity activity) {
      ShareActivityInjector.injectUserActionService(activity, singletonCImpl.programApiProvider.get());
      return activity;
    }

    @Override
    public void inject(ActivityEditArticle article) {
      injectActivityEditArticle(article);
    }

    /**
     * Sets the concrete FeedRepositoryImpl and CacheManager.
     */
    public final SliderImageActivity injectSliderImageActivity2(SliderImageActivity activity) {
      SliderImageInjector.injectFeedRepository(activity, singletonCImpl.feedRepositoryImplProvider.get());
      SliderImageInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    @Override
    public void injectHandler(DeeplinkHandler handler) {
      injectDeeplinkHandler(handler);
    }

    /**
     * Sets only CacheManager.
     */
    public final SubmitContentActivity injectSubmitContentActivity(SubmitContentActivity activity) {
      SubmitContentActivityInjector.injectMCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    @Override
    public void injectProgramListActivity(ProgramListActivity activity) {
      injectProgramListActivity2(activity);
    }

    /**
     * These are the same two calls that start injectMainActivity2, so a SuperActivity injected
     * through this method has only its base members set.
     */
    public final SuperActivity injectBaseActivity(SuperActivity activity) {
      SuperActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      SuperActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    /**
     * The drawable factory comes from DependencyFactory, called anew for each injection.
     */
    public final UserProfileActivity injectUserProfileActivity(UserProfileActivity activity) {
      UserProfileActivity_MembersInjector.injectDrawableFactory(activity, DependencyFactory.provideDependency(singletonCImpl.coreModule));
      return activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New fragment builder per call, carrying this activity component and its parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(AssistantContentActivity activity) {
      injectAssistantContentActivity(activity);
    }

    /**
     * Sets the FeedCache (id 44) and the concrete FeedRepositoryImpl.
     */
    public final VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity activity) {
      VideoPlayerActivityMembersInjector.injectFeedCache(activity, singletonCImpl.feedCacheProvider.get());
      VideoPlayerActivityMembersInjector.injectFeedRepositoryImpl(activity, singletonCImpl.feedRepositoryImplProvider.get());
      return activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the view-model key set with a new ViewModelCBuilder. Hilt uses the keys to choose
      // which view models it creates, and for each one it builds a ViewModelCImpl and looks the
      // class name up in getHiltViewModelMap.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call. A SavedStateHandle must be supplied before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Uses ImmutableSet.of's six-arguments-plus-varargs form: six keys plus an array of eight
      // gives 14, matching the map's entries. ImmutableSet drops duplicates, so two equal keys
      // would shrink the set silently rather than fail.
      return ImmutableSet.of(AcknowledgementViewModelKeyModule.provideAcknowledgementViewModelKey(), AllTlcLinksViewModelKey.provide(), AssistantDetailsViewModelKeyModule.provideViewModelKey(),
          AssistantExploreViewModelKeyModule.provideKey(), AssistantInboxKeyModule.provideKey(), AssistantLandingViewModelKeyModule.provideAssistantLandingKey(),
          new String[]{AssistantNotificationsViewModelKeyModule.provideAssistantViewModelKey(), AssistantSearchViewModelKey.provide(), BaseFeedsViewModelKey.provide(),
          ZenmeLinViewModelKey.provide(), ViewModelKeyModule.provideViewModelKey(), EditUserProfileViewModelKeyModule.provideEditUserProfileViewModelKey(),
          ExploreViewModelKeyModule.provideExploreViewModelKey(), UserProfileViewModelKeyModule.provideUserProfileViewModelKey()});
    }

    @Override
    public void injectLauncherActivity(LauncherActivity activity) {
      injectLauncherActivity2(activity);
    }

    /**
     * Sets the admin service and the programs repository.
     */
    public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity activity) {
      WelcomeMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      WelcomeMembersInjector.injectProgramsRepository(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void injectMultiTenantLoginActivity(MultiTenantLoginActivity activity) {
      injectMultiTenantLoginActivity2(activity);
    }

    @Override
    public void inject(AuthorizationActivity activity) {
      injectAuthorizationActivity(activity);
    }

    @Override
    public void inject(SubmitContentActivity activity) {
      injectSubmitContentActivity(activity);
    }

    @Override
    public void inject(ConfirmIdentityActivity activity) {
      injectConfirmIdentityActivity(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectCommentsWebViewActivity(CommentsWebViewActivity activity) {
      injectCommentsWebViewActivity2(activity);
    }

    @Override
    public void inject(DeviceMiriFenActivity activity) {
      injectDeviceMiriFenActivity(activity);
    }

    @Override
    public void injectAssetsLoadingActivity(AssetsLoadingActivity activity) {
      injectAssetsLoadingActivity2(activity);
    }

    @Override
    public void inject(ShareIntentBlankActivity activity) {
      injectShareIntentBlankActivity(activity);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectExploreActivity(ExploreActivity activity) {
      injectExploreActivity2(activity);
    }

    @Override
    public void inject(UserProfileActivity activity) {
      injectUserProfileActivity(activity);
    }

    @Override
    public void injectNoteActivity(NoteActivity activity) {
      injectNoteActivity2(activity);
    }

    @Override
    public void injectActivity(OrganizationCodeActivity activity) {
      injectOrganizationCodeActivity(activity);
    }

    /**
     * Keeps only the two parent components; the activity itself is not stored in a field.
     */
    public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty override: calling it for this activity type sets nothing and reads no provider, like
     * the other empty overrides that follow.
     */
    @Override
    public void injectActivity(ChannelsSelectionActivity activity) {
      // This component inject no members
    }

    @Override
    public void inject(UserProfileEditActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectCropActivity(CropFragmentActivity activity) {
      // This component inject no members
    }

    public void injectIntoOrgChartActivity(OrgChartActivity activity) {
      // This component inject no members
    }

    @Override
    public void inject(AssistantExploreActivity activity) {
      // This component inject no members
    }

    @Override
    public void inject(ContentListActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectActivity(DeepLinkingActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectActivity(DeepLinkingSingleFeedItemActivity activity) {
      // This component inject no members
    }
  }

  // View subcomponent with no bindings. The constructor keeps none of its arguments.
  public static final class ViewCImpl extends ViewSubcomponent {
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View view) {
    }
  }

  // One instance per FragmentCBuilder.build. As in the activity component, every value comes from
  // singleton providers and the fragment itself is not stored.
  public static final class FragmentCImpl extends FragmentSubcomponent {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Sets only the assistant repository.
     */
    public final AllTlcLinksFragment injectAllTlcLinksFragment(AllTlcLinksFragment fragment) {
      AllTlcLinksFragmentInjector.injectAssistantRepository(fragment, singletonCImpl.assistantRepositoryProvider.get());
      return fragment;
    }

    /**
     * Sets only CacheManager.
     */
    public final AssistantDetailsFragment injectAssistantDetailsFragment2(AssistantDetailsFragment fragment) {
      AssistantDetailsFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    /**
     * Sets only CacheManager.
     */
    public final AssistantLandingFragment injectAssistantLandingFragment(AssistantLandingFragment fragment) {
      AssistantLandingFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    /**
     * Sets only CacheManager.
     */
    public final AssistantNotificationsFragment injectAssistantNotificationsFragment(AssistantNotificationsFragment fragment) {
      AssistantNotificationsFragment_MembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    /**
     * Sets only CacheManager.
     */
    public final AssistantSearchFragment injectAssistantSearchFragment(AssistantSearchFragment fragment) {
      AssistantSearchFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    /**
     * Sets only CacheManager. LikeListFragment reuses this injector for its base member.
     */
    public final BaseContentListFragment injectBaseContentListFragment(BaseContentListFragment fragment) {
      BaseContentListFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    /**
     * Sets four members through FragmentMembersInjector: CacheManager, the event queue, the job
     * handler and content requests.
     */
    public final OverflowMenuBottomSheet injectOverflowMenuBottomSheet(OverflowMenuBottomSheet fragment) {
      FragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      FragmentMembersInjector.injectEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      FragmentMembersInjector.injectApiJobManager(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      FragmentMembersInjector.injectContentService(fragment, singletonCImpl.contentRequestsProvider.get());
      return fragment;
    }

    /**
     * Sets the event queue, the job handler, FeedActions and the program store.
     */
    public final BottomSheetShareDialog injectBottomSheetShareDialog2(BottomSheetShareDialog fragment) {
      BottomSheetShareDialogMembersInjector.injectEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      BottomSheetShareDialogMembersInjector.injectJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      BottomSheetShareDialogMembersInjector.injectFeedsActionRepository(fragment, singletonCImpl.feedActionsProvider.get());
      BottomSheetShareDialogMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    /**
     * Sets five members. The feed-activity-service slot receives the feed requests object (id 11).
     */
    public final ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment(ContentDeepLinkDialogFragment fragment) {
      ContentDeepLinkDialogFragmentMembersInjector.injectFeedActivityService(fragment, singletonCImpl.feedRequestsProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectAdminService(fragment, singletonCImpl.adminServiceProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectProgramsRepository(fragment, singletonCImpl.programsRepositoryProvider.get());
      return fragment;
    }

    /**
     * Sets the job handler, the feed3 FeedRepository and the FeedCache.
     */
    public final FeedsFragment injectFeedsFragment2(FeedsFragment fragment) {
      FeedsFragment_MembersInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      FeedsFragment_MembersInjector.injectFeedRepository(fragment, singletonCImpl.feedRepositoryProvider.get());
      FeedsFragment_MembersInjector.injectFeedsCacheManager(fragment, singletonCImpl.feedCacheProvider.get());
      return fragment;
    }

    /**
     * Sets the base-class CacheManager through the shared list injector first, then the fragment's
     * own content service.
     */
    public final LikeListFragment injectLikesListFragment(LikeListFragment fragment) {
      BaseContentListFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      LikesListFragment_MembersInjector.injectContentService(fragment, singletonCImpl.contentRequestsProvider.get());
      return fragment;
    }

    /**
     * Sets the program store and the assistant repository.
     */
    public final ProgramFeedFragment injectProgramFeedFragment(ProgramFeedFragment fragment) {
      ProgramFeedFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      ProgramFeedFragmentInjector.injectAssistantRepository(fragment, singletonCImpl.assistantRepositoryProvider.get());
      return fragment;
    }

    /**
     * Sets the id 39 auth object.
     */
    public final PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment fragment) {
      PasswordLoginIdentityFragmentInjector.injectMAuthenticationService(fragment, singletonCImpl.authRequestsProvider.get());
      return fragment;
    }

    /**
     * Sets CacheManager, the job handler and the error handler.
     */
    public final EditUserProfileFragment injectEditUserProfileFragment(EditUserProfileFragment fragment) {
      NewEditUserProfileFragment_MembersInjector.injectMCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      NewEditUserProfileFragment_MembersInjector.injectMApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      NewEditUserProfileFragment_MembersInjector.injectErrorHandler(fragment, singletonCImpl.errorHandlerProvider.get());
      return fragment;
    }

    /**
     * Sets the id 39 auth object.
     */
    public final AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment fragment) {
      AuthenticationFragmentInjector.injectAuthRequests(fragment, singletonCImpl.authRequestsProvider.get());
      return fragment;
    }

    /**
     * Sets the job handler, CacheManager and the program store through
     * PrimarySettingsFragmentMembersInjector.
     */
    public final MenuFragment injectMenuFragment(MenuFragment fragment) {
      PrimarySettingsFragmentMembersInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      PrimarySettingsFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      PrimarySettingsFragmentMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    /**
     * Sets only the program store.
     */
    public final ShareQrCodeBottomSheet injectShareQrCodeBottomSheet(ShareQrCodeBottomSheet sheet) {
      ShareQrCodeBottomSheetInjector.injectProgramStore(sheet, singletonCImpl.programStoreProvider.get());
      return sheet;
    }

    /**
     * Sets seven members. The click handler comes from submitContentHelper, which calls its
     * factory again for each injection, while the other six are cached singletons.
     */
    public final SubmissionStatsFragment injectSubmissionStatsFragment(SubmissionStatsFragment fragment) {
      SubmissionStatsFragmentInjector.injectMContentService(fragment, singletonCImpl.contentRequestsProvider.get());
      SubmissionStatsFragmentInjector.injectMCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      SubmissionStatsFragmentInjector.injectMJobRepository(fragment, singletonCImpl.jobRepositoryProvider.get());
      SubmissionStatsFragmentInjector.injectMApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      SubmissionStatsFragmentInjector.injectMProfileRepository(fragment, singletonCImpl.feedDataRepositoryProvider.get());
      SubmissionStatsFragmentInjector.injectErrorHandler(fragment, singletonCImpl.errorHandlerProvider.get());
      SubmissionStatsFragmentInjector.injectClickHandler(fragment, singletonCImpl.submitContentHelper());
      return fragment;
    }

    /**
     * Sets only the program store.
     */
    public final SubmitPreferencesBottomSheet injectSubmitPreferencesBottomSheet(SubmitPreferencesBottomSheet fragment) {
      SubmitPreferencesBottomSheetMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    /**
     * Sets only the program store. SingletonCImpl's method of the same name also sets the admin
     * service and the event queue.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      SettingsFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    /**
     * Sets CacheManager and the event queue.
     */
    public final UserProfileFragment injectUserProfileFragment2(UserProfileFragment fragment) {
      UserProfileFragment_MembersInjector.injectMCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      UserProfileFragment_MembersInjector.injectMEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      return fragment;
    }

    @Override
    public void inject(AssistantNotificationsFragment fragment) {
      injectAssistantNotificationsFragment(fragment);
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment fragment) {
      injectUserProfileFragment2(fragment);
    }

    public void injectIntoProgramFeedFragment(ProgramFeedFragment fragment) {
      injectProgramFeedFragment(fragment);
    }

    @Override
    public void inject(BaseContentListFragment fragment) {
      injectBaseContentListFragment(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments see the same key set. Each call still
      // gets a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(SubmissionStatsFragment fragment) {
      injectSubmissionStatsFragment(fragment);
    }

    @Override
    public void injectFeedsFragment(FeedsFragment fragment) {
      injectFeedsFragment2(fragment);
    }

    @Override
    public void inject2(AssistantLandingFragment fragment) {
      injectAssistantLandingFragment(fragment);
    }

    public void injectIntoAllTlcLinksFragment(AllTlcLinksFragment fragment) {
      injectAllTlcLinksFragment(fragment);
    }

    @Override
    public void injectShareSheet(ShareQrCodeBottomSheet sheet) {
      injectShareQrCodeBottomSheet(sheet);
    }

    @Override
    public void injectIntoPasswordLoginIdentityFragment(PasswordLoginIdentityFragment fragment) {
      injectPasswordLoginIdentityFragment(fragment);
    }

    @Override
    public void inject(AssistantSearchFragment fragment) {
      injectAssistantSearchFragment(fragment);
    }

    @Override
    public void injectAssistantDetailsFragment(AssistantDetailsFragment fragment) {
      injectAssistantDetailsFragment2(fragment);
    }

    @Override
    public void injectBottomSheetShareDialog(BottomSheetShareDialog fragment) {
      injectBottomSheetShareDialog2(fragment);
    }

    public void injectIntoSubmitPreferencesBottomSheet(SubmitPreferencesBottomSheet fragment) {
      injectSubmitPreferencesBottomSheet(fragment);
    }

    @Override
    public void inject(LikeListFragment fragment) {
      injectLikesListFragment(fragment);
    }

    @Override
    public void injectNewEditUserProfileFragment(EditUserProfileFragment fragment) {
      injectEditUserProfileFragment(fragment);
    }

    public void injectIntoSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(OverflowMenuBottomSheet fragment) {
      injectOverflowMenuBottomSheet(fragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, carrying all four enclosing components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectFragment(ContentDeepLinkDialogFragment fragment) {
      injectContentDeepLinkDialogFragment(fragment);
    }

    public void injectIntoAuthenticationFragment(AuthenticationFragment fragment) {
      injectAuthenticationFragment(fragment);
    }

    @Override
    public void injectPrimarySettingsFragment(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    /**
     * Keeps the three parent components; the fragment itself is not stored.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Empty body: no member is set and no provider is read, as in the other empty methods below.
     */
    public void injectIntoAssistantInboxFragment(AssistantInboxFragment fragment) {
      // This component inject no members
    }

    public void injectIntoOptionsBottomSheet(OptionsBottomSheet sheet) {
      // This component inject no members
    }

    @Override
    public void inject(FilteredFeedsFragment fragment) {
      // This component inject no members
    }

    public void inject(zenmelin.ZenmeLinFragment fragment) {
      // This component inject no members
    }

    public void injectIntoAssistantSearchResultsFragment(AssistantSearchResultsFragment fragment) {
      // This component inject no members
    }

    @Override
    public void inject(LoginInputFragment fragment) {
      // This component inject no members
    }

    @Override
    public void inject(AssistantExploreFragment fragment) {
      // This component inject no members
    }

    @Override
    public void inject(MainMenuFragment mainMenuFragment) {
      // This component inject no members
    }

    @Override
    public void injectTrimVideoFragment(TrimVideoFragment trimVideoFragment) {
      injectTrimVideoFragment2(trimVideoFragment);
    }

    /**
     * Sets only the program store.
     */
    public final TrimVideoFragment injectTrimVideoFragment2(TrimVideoFragment instance) {
      TrimVideoFragmentMembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programStoreProvider.get());
      return instance;
    }

    @Override
    public void inject3(AssistantInboxFragment fragment) {
      // This component inject no members
    }

    @Override
    public void injectFragment(MultitenantLoginFragment multitenantLoginFragment) {
      injectMultitenantLoginFragment(multitenantLoginFragment);
    }

    /**
     * Sets only the event queue.
     */
    public final MultitenantLoginFragment injectMultitenantLoginFragment(MultitenantLoginFragment instance) {
      MultitenantLoginFragmentMembersInjector.injectMEventQueue(instance, singletonCImpl.eventThrottleProvider.get());
      return instance;
    }
  }

  // View-with-fragment subcomponent with no bindings. The constructor keeps none of its arguments.
  public static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent2 {
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
    }
  }

  // Collects the Service, then builds a ServiceCImpl bound to this singleton.
  public static final class ServiceCBuilder implements ServiceSubcomponent.Builder {
    public Service service;

    public final SingletonCImpl singletonCImpl;

    @Override
    public ServiceSubcomponent build() {
      // Throws IllegalStateException if service() was never called. service() itself rejects null
      // with a NullPointerException through checkNotNull.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Collects the SavedStateHandle. Each build() creates a new ViewModelCImpl with its own 14
  // providers.
  public static final class ViewModelCBuilder implements ViewModelComponent2.Builder {
    public SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelComponent2 build() {
      // Fails with IllegalStateException when savedStateHandle() was not called before build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  // Requires a View, then builds a ViewCImpl for the given activity component.
  public static final class ViewCBuilder implements ViewSubcomponent.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public ViewSubcomponent build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Like ViewCBuilder, but it also carries the fragment component.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponent2.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    @Override
    public ViewWithFragmentComponent2 build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Requires a Fragment before build().
  public static final class FragmentCBuilder implements FragmentSubcomponent.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public FragmentSubcomponent build() {
      // Throws IllegalStateException if fragment() was never called. fragment() rejects null.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Requires an Activity before build(). Each build() yields a new ActivityCImpl sharing the
  // retained component given here.
  public static final class ActivityCBuilder implements ActivitySubcomponent.Builder {
    public Activity activity;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  // Needs no input, so build() always succeeds. Each build() creates a new retained component with
  // its own lifecycle provider.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedSubcomponent.Builder {
    public final SingletonCImpl singletonCImpl;

    @Override
    public ActivityRetainedSubcomponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Collects the five modules. Only the application context module has a setter, and build()
  // supplies defaults for the other four.
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public CacheModule cacheModule;

    public DatabaseModule databaseModule;

    public NetworkModule2 networkModule2;

    public CoreModule coreModule;

    /**
     * Rejects null with a NullPointerException through checkNotNull.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Builds the whole root component. Construction only assigns providers, so this is fast, and
     * services are created on first use.
     */
    public AppComponent build() {
      // The application context module has no default, so build() throws IllegalStateException
      // when it was not set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each of the four remaining modules is created with its no-argument constructor when its
      // field is still null.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule2 == null) {
        this.networkModule2 = new NetworkModule2();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // Passes the five modules to SingletonCImpl, whose constructor stores them and runs
      // initialize.
      return new SingletonCImpl(applicationContextModule, cacheModule, databaseModule, networkModule2, coreModule);
    }

    /**
     * Private, so a Builder can only be obtained through DaggerAppComponent.builder().
     */
    private Builder() {
    }
  }
}
