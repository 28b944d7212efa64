package app.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.injection.AssetsLoadingMembersInjector;
import app.trimvideo.BaseActivity;
import app.activity.BaseActivityInjector;
import app.injection.CommentsWebViewMembersInjector;
import app.injection.FeedWebViewMembersInjector;
import app.injection.LauncherActivityInjector;
import app.injection.MainActivityInjector;
import app.injection.WelcomeActivityInjector;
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
import app.assistant3.AssistantRepository;
import assistant.AssistantRepositoryImpl;
import app.assistant3.AssistantRemoteSource;
import app.assistant.di.AssistantExploreFragment;
import app.assistant.di.AssistantExploreViewModelKeyModule;
import app.feature.assistant.AssistantLandingFragment;
import app.feature.assistant.AssistantLandingFragmentInjector;
import app.feature.assistant.AssistantLandingViewModelKeyModule;
import app.assistant.AssistantNotificationsFragment;
import app.assistant.AssistantNotificationsFragmentInjector;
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
import paging.FeedPagerSource;
import app.likes.OverflowMenuBottomSheet;
import app.likes.FragmentMembersInjector;
import solsarel.SolsaRelRemoteSource;
import app.hilt.likes.LikesListFragment;
import app.hilt.likes.LikesListFragment_MembersInjector;
import app.feed3.FeedsDataSourceFactory;
import app.feed3.CachedFeedLoader;
import app.feed3.FeedItemUpdater;
import app.converter.ModelConverter;
import app.converter.ModelConverterInjector;
import app.deeplink.ContentDeepLinkDialogFragment;
import app.deeplink.ContentDeepLinkDialogFragmentMembersInjector;
import app.deeplink.DeeplinkHandlerMembersInjector;
import app.norravio.DeviceMiriFen;
import app.norravio.DeviceMiriFenActivityInjector;
import app.norravio.DeviceMiriFenManager_MembersInjector;
import app.di.CacheModule;
import app.di.CacheModule_ProvideSubmitContentHelperFactory;
import app.di.CoreModule;
import app.di.CoreModule_ProvideAppConfigFactory;
import app.di.CoreModule_ProvideEventThrottleFactory;
import app.di.DatabaseModule;
import app.di.DatabaseModule_ProvideAppRestrictionsReceiverFactory;
import app.di.DatabaseModule_ProvideAppStateMonitorFactory;
import app.di.DatabaseModule_ProvideApplicationDataBaseFactory;
import app.di.DatabaseModule_ProvideAssistantRepositoryFactory;
import app.di.DatabaseModule_ProvideCacheApplicationDataBaseFactory;
import app.di.DatabaseModule_ProvideSolsaRelRepositoryFactory;
import app.di.DatabaseModule_ProvideFeedActionsFactory;
import app.di.DatabaseModule_ProvideFeedDataRepositoryFactory;
import app.di.DatabaseModule_ProvideFeedRepositoryFactory;
import app.di.DatabaseModule_ProvideJobRepositoryFactory;
import app.di.DatabaseModule_ProvideProgramsRepositoryFactory;
import app.di.NetworkModule2;
import app.di.NetworkModule2_ProvideAdminServiceFactory;
import app.di.NetworkModule2_ProvideApiJobManagerHandlerFactory;
import app.di.NetworkModule2_ProvideAssistantServiceFactory;
import app.di.NetworkModule2_ProvideAuthRequestsFactory;
import app.di.NetworkModule2_ProvideContentRequestsFactory;
import app.di.NetworkModule2_ProvideFeedRequestsFactory;
import app.di.NetworkModule2_ProvideProgramApiFactory;
import app.di.NetworkModule2_ProvideSubmitContentServiceFactory;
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
import app.feed.BaseFeedFragmentInjector;
import app.feed.BaseFeedsViewModelKey;
import feed3.FeedActions;
import app.feed.data.FeedRepository;
import app.feed.data.FeedRepositoryImpl;
import app.photo.adapters.OnboardingQuestionsCard;
import app.photo.adapters.OnboardingQuestionsCardMembersInjector;
import app.hilt.sharedialog.BottomSheetShareDialog;
import app.hilt.sharedialog.BottomSheetShareDialogMembersInjector;
import app.feeds.FeedsFragment;
import app.feeds.FeedsFragmentInjector;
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
import app.jobs.tasks.AdminFeedJob;
import app.jobs.tasks.AdminFeedJobInjector;
import app.jobs.tasks.AssistantSyncJob;
import app.jobs.tasks.AssistantSyncJobInjector;
import app.jobs.tasks.AuthorizedFeedJob;
import app.jobs.tasks.AuthorizedFeedJobInjector;
import app.jobs.tasks.BaseSubmitJob;
import app.jobs.tasks.BaseSubmitJobInjector;
import app.jobs.tasks.ChannelUpdateJob;
import app.jobs.tasks.ChannelUpdateJobInjector;
import app.jobs.tasks.ContentUploadJob;
import app.jobs.tasks.ContentUploadJobInjector;
import app.jobs.tasks.FeedActionJob;
import app.jobs.tasks.FeedActionJobInjector;
import app.jobs.tasks.FeedItemActionJob;
import app.jobs.tasks.FeedItemActionJobInjector;
import app.jobs.tasks.FeedItemSyncJob;
import app.jobs.tasks.FeedItemSyncJobInjector;
import app.jobs.tasks.FeedItemUpdateJob;
import app.jobs.tasks.FeedItemUpdateJobInjector;
import app.jobs.tasks.FeedRefreshJob;
import app.jobs.tasks.FeedRefreshJobInjector;
import app.jobs.tasks.ProgramActionJob;
import app.jobs.tasks.ProgramActionJobInjector;
import app.jobs.tasks.ProgramUpdateJob;
import app.jobs.tasks.ProgramUpdateJobInjector;
import app.jobs.tasks.SubmissionActionJob;
import app.jobs.tasks.SubmissionActionJobInjector;
import app.jobs.tasks.SubmissionStatusJob;
import app.jobs.tasks.SubmissionStatusJobInjector;
import app.imageupload.SubmitContentJob;
import app.jobs.tasks.SubmitContentJobInjector;
import login.fragment.PasswordLoginIdentityFragment;
import app.login.fragment.PasswordLoginIdentityFragmentInjector;
import login.authorization.AuthorizationManager;
import app.login.session.LoginSessionHelperInjector;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import api.ServiceUrlProvider;
import activityfeed.likebutton.FeedCardActions;
import app.notifications.NotificationActionReceiverInjector;
import app.program.ProgramRepository;
import app.program.ProgramsDataSource;
import app.submit.preferences.SubmitPreferencesBottomSheet;
import app.programdialog.ProgramInfoFragmentInjector;
import logout.LogoutJob;
import logout.LogoutJobMembersInjector;
import app.programlist.di.MultitenantProgramListActivityMembersInjector;
import app.programlist.di.ProgramListActivityMembersInjector;
import app.programs.ProgramFeedFragment;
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
import app.userprofile.ConfirmIdentityActivityMembersInjector;
import app.userprofile.UserProfileActivityMembersInjector;
import app.userprofile.EditUserProfileFragment;
import app.userprofile.fragments.EditUserProfileFragmentInjector;
import app.userprofile.EditUserProfileViewModelKeyModule;
import app.userprofile.UserProfileFragment;
import app.userprofile.UserProfileFragment_MembersInjector;
import app.userprofile.UserProfileViewModelKeyModule;
import app.video.MediaSourceBuilder;
import app.video.MediaSourceBuilderMembersInjector;
import app.video.VideoPlayerActivityMembersInjector;
import app.assistant.inject.AssistantInboxWidgetInjector;
import app.assistant.inject.AssistantInboxWidgetSmallInjector;
import app.assistant.inject.AssistantInboxDataProvider;
import app.assistant.inject.AssistantInboxDataProviderInjector;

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

import submission.BaseSubmissionHandlerInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class SingletonCImpl extends AppComponent {
    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<JobTracker> jobTrackerProvider;

    public Provider<RequestTimestampCache> requestTimestampCacheProvider;

    public Provider<AssistantService> assistantServiceProvider;

    public Provider<CacheApplicationDataBase> cacheApplicationDataBaseProvider;

    public Provider<AssistantRepository> assistantRepositoryProvider;

    public Provider<ProgramRepository> programRepositoryProvider;

    public Provider<ProgramRepositoryImpl> programRepositoryImplProvider;

    public Provider<ProgramsRepository> programsRepositoryProvider;

    public Provider<FeatureFlagCache> featureFlagCacheProvider;

    public Provider<CacheManager> cacheManagerProvider;

    public Provider<CompositeDisposable> appStateMonitorProvider;

    public Provider<FeedApi> feedLocalSourceProvider;

    public Provider<app.feed3.FeedRepository> contentRemoteSourceProvider;

    public Provider<FeedRepositoryImpl> feedRepositoryImplProvider;

    public Provider<FeedRepository> feedRepositoryProvider;

    public Provider<SubmitContentService> submitContentServiceProvider;

    public Provider<ConfigurationReader> submissionTrackerProvider;

    public Provider<EventThrottle> eventThrottleProvider;

    public Provider<AuthRequests> authRequestsProvider;

    public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

    public Provider<FeedActions> feedActionsProvider;

    public Provider<RootDetector> rootDetectorProvider;

    public Provider<ErrorHandler> errorHandlerProvider;

    public Provider<FeedCache> feedCacheProvider;

    public Provider<AppRestrictionsReceiver> appRestrictionsReceiverProvider;

    public Provider<ApplicationDataBase> applicationDataBaseProvider;

    public Provider<ProgramStore> programStoreProvider;

    public Provider<ProgramsDataSource> programsDataSourceProvider;

    public Provider<ProgramApi> programApiProvider;

    public Provider<ProgramApiWrapper> programApiWrapperProvider;

    public Provider<FeedService> programLocalSourceProvider;

    public Provider<FeedRequests> feedRequestsProvider;

    public Provider<ContentRequests> contentRequestsProvider;

    public Provider<FeedRemoteSource> feedRemoteSourceProvider;

    public Provider<app.feed.data.FeedRepositoryImpl> feedDataRepositoryImplProvider;

    public Provider<app.feed.data.FeedRepository> feedDataRepositoryProvider;

    public Provider<ProfileManager> profileManagerProvider;

    public Provider<AdminService> adminServiceProvider;

    public Provider<SolsaRelRemoteSource> solsaRelRemoteSourceProvider;

    public Provider<solsarel.SolsaRelRepository> solsaRelDataSourceProvider;

    public Provider<SolsaRelRepositoryImpl> solsaRelRepositoryImplProvider;

    public Provider<SolsaRelRepository> solsaRelRepositoryProvider;

    public Provider<ChannelCache> channelCacheProvider;

    public Provider<UploadContentRepository> uploadContentRepositoryProvider;

    public Provider<UploadContentRepositoryImpl> jobRepositoryImplProvider;

    public final SingletonCImpl singletonCImpl = this;

    public final DatabaseModule databaseModule;

    public final ApplicationContextModule applicationContextModule;

    public final NetworkModule2 networkModule2;

    public final CoreModule coreModule;

    public final CacheModule cacheModule;

    @Override
    public void injectIntoFeedRefreshJob(FeedRefreshJob job) {
      injectFeedRefreshJob(job);
    }

    public final ArticleCardClickHandler injectArticleCardClickHandler2(ArticleCardClickHandler handler) {
      ArticleCardClickHandlerMembersInjector.injectEventQueue(handler, eventThrottleProvider.get());
      ArticleCardClickHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      ArticleCardClickHandlerMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      ArticleCardClickHandlerMembersInjector.injectChannelRepository(handler, solsaRelRepositoryProvider.get());
      return handler;
    }

    @Override
    public void injectIntoProgramUpdateJob(ProgramUpdateJob job) {
      injectProgramUpdateJob(job);
    }

    public final AuthorizationManager injectAuthorizationManager2(AuthorizationManager helper) {
      LoginSessionHelperInjector.injectAdminService(helper, adminServiceProvider.get());
      LoginSessionHelperInjector.injectAuthRequests(helper, authRequestsProvider.get());
      LoginSessionHelperInjector.injectProgramApi(helper, programApiProvider.get());
      LoginSessionHelperInjector.injectCacheManager(helper, cacheManagerProvider.get());
      LoginSessionHelperInjector.injectProgramRepositoryImpl(helper, programRepositoryImplProvider.get());
      return helper;
    }

    @Override
    public void injectAssistantInboxDataProvider(AssistantInboxDataProvider updater) {
      injectAssistantInboxDataProvider2(updater);
    }

    public final OnboardingQuestionsCard injectOnboardingQuestionsCard(OnboardingQuestionsCard handler) {
      OnboardingQuestionsCardMembersInjector.injectApiJobManager(handler, apiJobManagerHandlerProvider.get());
      OnboardingQuestionsCardMembersInjector.injectFeedRepository(handler, feedRepositoryProvider.get());
      return handler;
    }

    @Override
    public void injectQuestionCardModel(QuestionCardModel handler) {
      injectQuestionCardModel2(handler);
    }

    public final BaseSubmissionHandler injectBaseSubmissionHandler(BaseSubmissionHandler handler) {
      BaseSubmissionHandlerInjector.injectSubmitContentService(handler, submitContentServiceProvider.get());
      BaseSubmissionHandlerInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      BaseSubmissionHandlerInjector.injectCacheManager(handler, cacheManagerProvider.get());
      BaseSubmissionHandlerInjector.injectChannelCache(handler, channelCacheProvider.get());
      BaseSubmissionHandlerInjector.injectEventThrottle(handler, eventThrottleProvider.get());
      BaseSubmissionHandlerInjector.injectFeedActions(handler, feedActionsProvider.get());
      BaseSubmissionHandlerInjector.injectSubmissionTracker(handler, submissionTrackerProvider.get());
      BaseSubmissionHandlerInjector.injectApplicationDataBase(handler, applicationDataBaseProvider.get());
      return handler;
    }

    @Override
    public void injectIntoAssistantInboxWidget(AssistantInboxWidget widget) {
      injectAssistantInboxWidget(widget);
    }

    public final FeedItemActionJob injectFeedItemActionJob(FeedItemActionJob job) {
      FeedItemActionJobInjector.injectProgramApi(job, programApiProvider.get());
      FeedItemActionJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectAuthorizationManager(AuthorizationManager helper) {
      injectAuthorizationManager2(helper);
    }

    public final BottomNavigationManager injectBottomNavigationManager(BottomNavigationManager manager) {
      BottomNavigationManagerMembersInjector.injectProgramStore(manager, programStoreProvider.get());
      BottomNavigationManagerMembersInjector.injectFeatureFlagCache(manager, featureFlagCacheProvider.get());
      return manager;
    }

    @Override
    public void injectIntoOnboardingVideoCard(OnboardingVideoCard handler) {
      injectOnboardingVideoCard(handler);
    }

    public final VisibilityTracker injectVisibilityTracker2(VisibilityTracker refresher) {
      VisibilityTrackerMembersInjector.injectCacheManager(refresher, cacheManagerProvider.get());
      return refresher;
    }

    @Override
    public void injectIntoSubmitContentJob(SubmitContentJob job) {
      injectSubmitContentJob(job);
    }

    public final ChannelCache injectChannelCache(ChannelCache cache) {
      ChannelCacheManagerMembersInjector.injectProgramDataCacheManager(cache, programStoreProvider.get());
      return cache;
    }

    @Override
    public void injectIntoChannelUpdateJob(ChannelUpdateJob job) {
      injectChannelUpdateJob(job);
    }

    public final ConfigurationReader injectConfigurationReader2(ConfigurationReader tracker) {
      ConfigurationReaderMembersInjector.injectCacheManager(tracker, cacheManagerProvider.get());
      return tracker;
    }

    @Override
    public void injectIntoFeedItemUpdateJob(FeedItemUpdateJob job) {
      injectFeedItemUpdateJob(job);
    }

    public final DeviceSecurityCheck injectDeviceSecurityCheck(DeviceSecurityCheck check) {
      DeviceSecurityCheckInjector.injectRootDetector(check, rootDetectorProvider.get());
      return check;
    }

    @Override
    public void injectIntoWeldaTraApplication(WeldaTraApplication application) {
      injectWeldaTraApplication(application);
    }

    public final FeedItemUpdateJob injectFeedItemUpdateJob(FeedItemUpdateJob job) {
      FeedItemUpdateJobInjector.injectProgramApi(job, programApiProvider.get());
      FeedItemUpdateJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectIntoOnboardingQuestionsCard(OnboardingQuestionsCard handler) {
      injectOnboardingQuestionsCard(handler);
    }

    public final CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver receiver) {
      CustomTabReceiverInjector.injectApiJobManagerHandler(receiver, apiJobManagerHandlerProvider.get());
      CustomTabReceiverInjector.injectCacheManager(receiver, cacheManagerProvider.get());
      CustomTabReceiverInjector.injectEventThrottle(receiver, eventThrottleProvider.get());
      CustomTabReceiverInjector.injectFeedRepository(receiver, feedRepositoryProvider.get());
      CustomTabReceiverInjector.injectAppStateMonitor(receiver, appStateMonitorProvider.get());
      return receiver;
    }

    @Override
    public void injectFetchFeedItemJob(FetchFeedItemJob presenter) {
      injectFetchFeedItemJob2(presenter);
    }

    public final DeviceMiriFen injectDeviceMiriFen(DeviceMiriFen guard) {
      DeviceMiriFenManager_MembersInjector.injectAdminService(guard, adminServiceProvider.get());
      return guard;
    }

    @Override
    public void injectIntoSubmissionStatusJob(SubmissionStatusJob job) {
      injectSubmissionStatusJob(job);
    }

    public final PushRegistrar injectPushRegistrar(PushRegistrar registrar) {
      PushRegistrarInjector.injectAdminService(registrar, adminServiceProvider.get());
      return registrar;
    }

    @Override
    public void injectIntoSwitchProgramEventHandler(SwitchProgramEventHandler handler) {
      injectSwitchProgramEventHandler(handler);
    }

    public final ModelConverter injectModelConverter(ModelConverter converter) {
      ModelConverterInjector.injectProgramStore(converter, programStoreProvider.get());
      ModelConverterInjector.injectFeatureFlagCache(converter, featureFlagCacheProvider.get());
      return converter;
    }

    @Override
    public void injectIntoAssistantInboxWidgetSmall(AssistantInboxWidgetSmall small) {
      injectAssistantInboxWidgetSmall(small);
    }

    public final FeedWebViewActivity injectFeedWebViewActivity(FeedWebViewActivity activity) {
      BaseActivityInjector.injectAdminService(activity, adminServiceProvider.get());
      BaseActivityInjector.injectCacheManager(activity, cacheManagerProvider.get());
      FeedWebViewMembersInjector.injectFeedRepository(activity, feedRepositoryImplProvider.get());
      return activity;
    }

    @Override
    public void injectIntoContentUploadJob(ContentUploadJob job) {
      injectContentUploadJob(job);
    }

    public final FetchFeedItemJob injectFetchFeedItemJob2(FetchFeedItemJob presenter) {
      FetchFeedItemJobInjector.injectFeedRepository(presenter, feedRepositoryProvider.get());
      return presenter;
    }

    @Override
    public void injectAckNotificationCard(AckNotificationCard helper) {
      injectAckNotificationCard2(helper);
    }

    public final ChannelUpdateJob injectChannelUpdateJob(ChannelUpdateJob job) {
      ChannelUpdateJobInjector.injectProgramApi(job, programApiProvider.get());
      ChannelUpdateJobInjector.injectSolsaRelRepository(job, solsaRelRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectIntoProgramSwitcher(ProgramSwitcher switcher) {
      injectProgramSwitcher(switcher);
    }

    public final BaseSubmitJob injectBaseSubmitJob(BaseSubmitJob job) {
      BaseSubmitJobInjector.injectProgramApi(job, programApiProvider.get());
      BaseSubmitJobInjector.injectContentRequests(job, contentRequestsProvider.get());
      BaseSubmitJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      BaseSubmitJobInjector.injectJobRepository(job, jobRepositoryProvider.get());
      BaseSubmitJobInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      return job;
    }

    @Override
    public void injectIntoMediaSourceBuilder(MediaSourceBuilder builder) {
      injectMediaSourceBuilder(builder);
    }

    public final SubmitContentJob injectSubmitContentJob(SubmitContentJob job) {
      BaseSubmitJobInjector.injectProgramApi(job, programApiProvider.get());
      BaseSubmitJobInjector.injectContentRequests(job, contentRequestsProvider.get());
      BaseSubmitJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      BaseSubmitJobInjector.injectJobRepository(job, jobRepositoryProvider.get());
      BaseSubmitJobInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      SubmitContentJobInjector.injectSubmissionTracker(job, submissionTrackerProvider.get());
      return job;
    }

    @Override
    public void injectIntoModelConverter(ModelConverter converter) {
      injectModelConverter(converter);
    }

    public final FeedItemSyncJob injectFeedItemSyncJob(FeedItemSyncJob job) {
      FeedItemSyncJobInjector.injectProgramApi(job, programApiProvider.get());
      FeedItemSyncJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectIntoProgramDataHelper(ProgramDataHelper helper) {
      injectProgramDataHelper(helper);
    }

    public final LogoutJob injectLogoutJob2(LogoutJob loader) {
      LogoutJobMembersInjector.injectAdminService(loader, adminServiceProvider.get());
      LogoutJobMembersInjector.injectProgramDataCacheManager(loader, programStoreProvider.get());
      return loader;
    }

    @Override
    public void injectAllNotificationsCard(AllNotificationsCard cleaner) {
      injectAllNotificationsCard2(cleaner);
    }

    public final MessageProcessor injectMessageProcessor2(MessageProcessor helper) {
      MessageProcessorMembersInjector.injectMProgramDataCacheManager(helper, programStoreProvider.get());
      return helper;
    }

    @Override
    public void injectIntoFeedActionJob(FeedActionJob job) {
      injectFeedActionJob(job);
    }

    public final Migration0_40500 injectMigration0_40500(Migration0_40500 migration) {
      Migration0_40500_MembersInjector.injectProgramsRepository(migration, programsRepositoryProvider.get());
      return migration;
    }

    @Override
    public void injectIntoActionHandler(AssistantUserActionsHandler handler) {
      injectActionHandler(handler);
    }

    public final AllNotificationsCard injectAllNotificationsCard2(AllNotificationsCard cleaner) {
      AllNotificationsCardInjector.injectCacheManager(cleaner, cacheManagerProvider.get());
      return cleaner;
    }

    @Override
    public void injectIntoFeedItemActionJob(FeedItemActionJob job) {
      injectFeedItemActionJob(job);
    }

    public final CarouselCardListAdapter injectCarouselCardListAdapter2(CarouselCardListAdapter reader) {
      CarouselCardListAdapterMembersInjector.injectMCacheManager(reader, cacheManagerProvider.get());
      return reader;
    }

    @Override
    public void injectIntoAssistantSyncJob(AssistantSyncJob job) {
      injectAssistantSyncJob(job);
    }

    @Override
    public void injectFeedCardActions(FeedCardActions receiver) {
      injectFeedCardActions2(receiver);
    }

    public final QuestionCardModel injectQuestionCardModel2(QuestionCardModel handler) {
      QuestionCardModelMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      QuestionCardModelMembersInjector.injectFeedRepository(handler, feedRepositoryProvider.get());
      return handler;
    }

    @Override
    public void injectLogoutJob(LogoutJob loader) {
      injectLogoutJob2(loader);
    }

    @Override
    public void injectIntoFeedDataUpdater(FeedDataUpdater updater) {
      injectFeedDataUpdater(updater);
    }

    public final ContentShareHandler injectContentShareHandler(ContentShareHandler handler) {
      ContentShareHandlerInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    @Override
    public void injectIntoContentShareHandler(ContentShareHandler handler) {
      injectContentShareHandler(handler);
    }

    @Override
    public void injectIntoAuthorizedFeedJob(AuthorizedFeedJob job) {
      injectAuthorizedFeedJob(job);
    }

    public final FeedDataUpdater injectFeedDataUpdater(FeedDataUpdater updater) {
      FeedDataUpdaterInjector.injectFeedDataRepository(updater, feedDataRepositoryProvider.get());
      return updater;
    }

    @Override
    public void injectIntoAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource source) {
      injectAssistantResourcesPageKeyedDataSource(source);
    }

    @Override
    public void injectIntoBottomNavigationManager(BottomNavigationManager manager) {
      injectBottomNavigationManager(manager);
    }

    public final ProgramActionJob injectProgramActionJob(ProgramActionJob job) {
      ProgramActionJobInjector.injectProgramApi(job, programApiProvider.get());
      ProgramActionJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      ProgramActionJobInjector.injectFeedActions(job, feedActionsProvider.get());
      return job;
    }

    @Override
    public void injectIntoPushRegistrar(PushRegistrar registrar) {
      injectPushRegistrar(registrar);
    }

    @Override
    public void injectIntoProfileEventsHandler(ProfileEventsHandler handler) {
      injectProfileEventsHandler(handler);
    }

    public final ProfileEventsHandler injectProfileEventsHandler(ProfileEventsHandler handler) {
      ProfileEventsHandlerMembersInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    @Override
    public void injectVisibilityTracker(VisibilityTracker refresher) {
      injectVisibilityTracker2(refresher);
    }

    @Override
    public void injectArticleCardClickHandler(ArticleCardClickHandler handler) {
      injectArticleCardClickHandler2(handler);
    }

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
    public void injectIntoAssistantPageListDataSource(AssistantPageListDataSource source) {
      injectAssistantPageListDataSource(source);
    }

    public final OnboardingVideoCard injectOnboardingVideoCard(OnboardingVideoCard handler) {
      OnboardingVideoCardMembersInjector.injectApiJobManager(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public void injectIntoFeedWebViewActivity(FeedWebViewActivity activity) {
      injectFeedWebViewActivity(activity);
    }

    public final FeedItemUpdater feedItemsSource() {
      return new FeedItemUpdater(cacheApplicationDataBaseProvider.get(), applicationDataBaseProvider.get(), feedRequestsProvider.get());
    }

    public final FeedRefreshJob injectFeedRefreshJob(FeedRefreshJob job) {
      FeedRefreshJobInjector.injectFeedRequests(job, feedRequestsProvider.get());
      return job;
    }

    @Override
    public void injectCarouselCardListAdapter(CarouselCardListAdapter reader) {
      injectCarouselCardListAdapter2(reader);
    }

    public final AssistantCacheManager assistantCacheManager() {
      return new AssistantCacheManager(assistantRepositoryProvider.get());
    }

    public final ProgramSwitcher injectProgramSwitcher(ProgramSwitcher switcher) {
      ProgramSwitcherInjector.injectAdminService(switcher, adminServiceProvider.get());
      ProgramSwitcherInjector.injectEventThrottle(switcher, eventThrottleProvider.get());
      ProgramSwitcherInjector.injectProgramStore(switcher, programStoreProvider.get());
      return switcher;
    }

    @Override
    public void injectIntoAdminFeedJob(AdminFeedJob job) {
      injectAdminFeedJob(job);
    }

    public final AssistantRepositoryImpl assistantRepositoryImpl() {
      return new AssistantRepositoryImpl(assistantDataSource());
    }

    public final SnackBarEventsHandler injectSnackBarEventsHandler(SnackBarEventsHandler handler) {
      SnackBarEventsHandlerMembersInjector.injectApiJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      return handler;
    }

    @Override
    public void injectIntoProgramActionJob(ProgramActionJob job) {
      injectProgramActionJob(job);
    }

    public final app.assistant3.AssistantRepository assistantDataSource() {
      return new app.assistant3.AssistantRepository(applicationDataBaseProvider.get(), assistantRemoteSource(), cacheApplicationDataBaseProvider.get());
    }

    public final WeldaTraApplication injectWeldaTraApplication(WeldaTraApplication application) {
      WeldaTraApplicationInjector.injectCacheManager(application, cacheManagerProvider.get());
      WeldaTraApplicationInjector.injectApplicationDataBase(application, applicationDataBaseProvider.get());
      WeldaTraApplicationInjector.injectAppStateMonitor(application, appStateMonitorProvider.get());
      WeldaTraApplicationInjector.injectApiClientFactory(application, apiClientFactory());
      WeldaTraApplicationInjector.injectProfileManager(application, profileManagerProvider.get());
      WeldaTraApplicationInjector.injectProgramsRepository(application, programsRepositoryProvider.get());
      return application;
    }

    @Override
    public void injectIntoSubmissionActionJob(SubmissionActionJob job) {
      injectSubmissionActionJob(job);
    }

    public final FeedsDataSourceFactory contentCacheSource() {
      return new FeedsDataSourceFactory(cacheApplicationDataBaseProvider.get());
    }

    public final AuthorizedFeedJob injectAuthorizedFeedJob(AuthorizedFeedJob job) {
      AuthorizedFeedJobInjector.injectProgramApi(job, programApiProvider.get());
      AuthorizedFeedJobInjector.injectAuthRequests(job, authRequestsProvider.get());
      AuthorizedFeedJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectIntoMigration0_40500(Migration0_40500 migration) {
      injectMigration0_40500(migration);
    }

    public final CachedFeedLoader contentDetailsSource() {
      return new CachedFeedLoader(cacheApplicationDataBaseProvider.get(), contentRemoteSourceProvider.get());
    }

    public final SubmissionStatusJob injectSubmissionStatusJob(SubmissionStatusJob job) {
      SubmissionStatusJobInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      SubmissionStatusJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      SubmissionStatusJobInjector.injectSubmissionTracker(job, submissionTrackerProvider.get());
      return job;
    }

    @Override
    public void injectIntoCustomTabBroadcastReceiver(CustomTabBroadcastReceiver receiver) {
      injectCustomTabBroadcastReceiver(receiver);
    }

    public final FeedPagerSource contentStore() {
      return new FeedPagerSource(applicationDataBaseProvider.get(), programStoreProvider.get());
    }

    public final SwitchProgramEventHandler injectSwitchProgramEventHandler(SwitchProgramEventHandler handler) {
      SwitchProgramEventHandlerMembersInjector.injectAdminService(handler, adminServiceProvider.get());
      SwitchProgramEventHandlerMembersInjector.injectProgramsRepository(handler, programsRepositoryProvider.get());
      SwitchProgramEventHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      return handler;
    }

    @Override
    public void injectIntoTodoBoundaryCallback(TodoBoundaryCallback callback) {
      injectTodoBoundaryCallback(callback);
    }

    public final void initialize(ApplicationContextModule applicationContextModuleParam,
        CacheModule cacheModuleParam, DatabaseModule databaseModuleParam,
        NetworkModule2 networkModule2Param, CoreModule coreModuleParam) {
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
      this.appRestrictionsReceiverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
    }

    public final AssistantServicesPageKeyedDataSource injectAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource source) {
      AssistantServicesPageKeyedDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      return source;
    }

    @Override
    public void injectIntoDeviceSecurityCheck(DeviceSecurityCheck check) {
      injectDeviceSecurityCheck(check);
    }

    public final FeedActionJob injectFeedActionJob(FeedActionJob job) {
      FeedActionJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      FeedActionJobInjector.injectProgramApi(job, programApiProvider.get());
      FeedActionJobInjector.injectFeedActions(job, feedActionsProvider.get());
      return job;
    }

    public final SubmissionActionJob injectSubmissionActionJob(SubmissionActionJob job) {
      SubmissionActionJobInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      SubmissionActionJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      SubmissionActionJobInjector.injectApiJobManagerHandler(job, apiJobManagerHandlerProvider.get());
      SubmissionActionJobInjector.injectSubmissionTracker(job, submissionTrackerProvider.get());
      SubmissionActionJobInjector.injectFeedActions(job, feedActionsProvider.get());
      return job;
    }

    @Override
    public void injectIntoFeedItemSyncJob(FeedItemSyncJob job) {
      injectFeedItemSyncJob(job);
    }

    public final FeedCardActions injectFeedCardActions2(FeedCardActions receiver) {
      NotificationActionReceiverInjector.injectCacheManager(receiver, cacheManagerProvider.get());
      NotificationActionReceiverInjector.injectEventThrottle(receiver, eventThrottleProvider.get());
      NotificationActionReceiverInjector.injectApiJobManagerHandler(receiver, apiJobManagerHandlerProvider.get());
      NotificationActionReceiverInjector.injectFeedActions(receiver, feedActionsProvider.get());
      return receiver;
    }

    public final AdminFeedJob injectAdminFeedJob(AdminFeedJob job) {
      AdminFeedJobInjector.injectAdminService(job, adminServiceProvider.get());
      AdminFeedJobInjector.injectFeedRepository(job, feedRepositoryProvider.get());
      return job;
    }

    @Override
    public void injectIntoBaseSubmissionHandler(BaseSubmissionHandler handler) {
      injectBaseSubmissionHandler(handler);
    }

    public final AssistantSyncJob injectAssistantSyncJob(AssistantSyncJob job) {
      AssistantSyncJobInjector.injectAssistantService(job, assistantServiceProvider.get());
      AssistantSyncJobInjector.injectAssistantRepository(job, assistantRepositoryProvider.get());
      return job;
    }

    public final ProgramUpdateJob injectProgramUpdateJob(ProgramUpdateJob job) {
      ProgramUpdateJobInjector.injectProgramApi(job, programApiProvider.get());
      ProgramUpdateJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      return job;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public void injectIntoSnackBarEventsHandler(SnackBarEventsHandler handler) {
      injectSnackBarEventsHandler(handler);
    }

    public final AssistantDataSourceFactory injectAssistantDataSourceFactory(AssistantDataSourceFactory factory) {
      AssistantDataSourceFactoryMembersInjector.injectAssistantRepository(factory, assistantRepositoryProvider.get());
      return factory;
    }

    public final ContentUploadJob injectContentUploadJob(ContentUploadJob job) {
      ContentUploadJobInjector.injectSubmitContentService(job, submitContentServiceProvider.get());
      ContentUploadJobInjector.injectContentRequests(job, contentRequestsProvider.get());
      ContentUploadJobInjector.injectCacheManager(job, cacheManagerProvider.get());
      ContentUploadJobInjector.injectJobRepository(job, jobRepositoryProvider.get());
      ContentUploadJobInjector.injectChannelCache(job, channelCacheProvider.get());
      ContentUploadJobInjector.injectSubmissionTracker(job, submissionTrackerProvider.get());
      return job;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectIntoAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource source) {
      injectAssistantServicesPageKeyedDataSource(source);
    }

    public final AssistantInboxDataProvider injectAssistantInboxDataProvider2(AssistantInboxDataProvider updater) {
      AssistantInboxDataProviderInjector.injectAssistantRepository(updater, assistantRepositoryProvider.get());
      AssistantInboxDataProviderInjector.injectDrawableFactory(updater, CoreModule_ProvideAppConfigFactory.provideAppConfig(coreModule));
      return updater;
    }

    public final ScreenTracker injectScreenTracker(ScreenTracker tracker) {
      ScreenTrackerInjector.injectCacheManager(tracker, cacheManagerProvider.get());
      ScreenTrackerInjector.injectEventThrottle(tracker, eventThrottleProvider.get());
      return tracker;
    }

    @Override
    public void injectIntoAssistantDataSourceFactory(AssistantDataSourceFactory factory) {
      injectAssistantDataSourceFactory(factory);
    }

    public final AssistantInboxWidget injectAssistantInboxWidget(AssistantInboxWidget widget) {
      AssistantInboxWidgetInjector.injectProgramStore(widget, programStoreProvider.get());
      return widget;
    }

    public final MediaSourceBuilder injectMediaSourceBuilder(MediaSourceBuilder builder) {
      MediaSourceBuilderMembersInjector.injectFeedCache(builder, feedCacheProvider.get());
      MediaSourceBuilderMembersInjector.injectCacheManager(builder, cacheManagerProvider.get());
      return builder;
    }

    @Override
    public void injectIntoScreenTracker(ScreenTracker tracker) {
      injectScreenTracker(tracker);
    }

    public final AssistantInboxWidgetSmall injectAssistantInboxWidgetSmall(AssistantInboxWidgetSmall small) {
      AssistantInboxWidgetSmallInjector.injectAssistantRepository(small, assistantRepositoryProvider.get());
      AssistantInboxWidgetSmallInjector.injectProgramStore(small, programStoreProvider.get());
      return small;
    }

    public final AckNotificationCard injectAckNotificationCard2(AckNotificationCard helper) {
      AckNotificationCardInjector.injectCacheManager(helper, cacheManagerProvider.get());
      return helper;
    }

    @Override
    public void injectIntoBaseSubmitJob(BaseSubmitJob job) {
      injectBaseSubmitJob(job);
    }

    public final AssistantPageListDataSource injectAssistantPageListDataSource(AssistantPageListDataSource source) {
      AssistantPageListDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      AssistantPageListDataSourceMembersInjector.injectCacheManager(source, cacheManagerProvider.get());
      return source;
    }

    public final AssistantRemoteSource assistantRemoteSource() {
      return new AssistantRemoteSource(adminServiceProvider.get(), assistantServiceProvider.get());
    }

    @Override
    public void injectIntoDeviceMiriFen(DeviceMiriFen guard) {
      injectDeviceMiriFen(guard);
    }

    public final TodoBoundaryCallback injectTodoBoundaryCallback(TodoBoundaryCallback callback) {
      TodoBoundaryCallbackMembersInjector.injectFeedRepository(callback, feedRepositoryProvider.get());
      return callback;
    }

    public final ServiceUrlProvider apiClientFactory() {
      return new ServiceUrlProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), programStoreProvider.get(), programsDataSourceProvider.get());
    }

    @Override
    public void injectConfigurationReader(ConfigurationReader tracker) {
      injectConfigurationReader2(tracker);
    }

    public final AssistantResourcesPageKeyedDataSource injectAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource source) {
      AssistantResourcesPageKeyedDataSourceMembersInjector.injectAssistantRepository(source, assistantRepositoryProvider.get());
      return source;
    }

    public final SubmissionClickHandler submitContentHelper() {
      return CacheModule_ProvideSubmitContentHelperFactory.provideSubmitContentHelper(cacheModule, cacheManagerProvider.get(), eventThrottleProvider.get());
    }

    @Override
    public void injectMessageProcessor(MessageProcessor helper) {
      injectMessageProcessor2(helper);
    }

    public final AssistantUserActionsHandler injectActionHandler(AssistantUserActionsHandler handler) {
      AssistantUserActionsHandlerMembersInjector.injectEventQueue(handler, eventThrottleProvider.get());
      AssistantUserActionsHandlerMembersInjector.injectJobManagerHandler(handler, apiJobManagerHandlerProvider.get());
      AssistantUserActionsHandlerMembersInjector.injectCacheManager(handler, cacheManagerProvider.get());
      return handler;
    }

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

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
            return (T) new CacheManager(singletonCImpl.profileManagerProvider.get(), singletonCImpl.channelCacheProvider.get(),
                singletonCImpl.jobTrackerProvider.get(), singletonCImpl.requestTimestampCacheProvider.get(), singletonCImpl.assistantCacheManager(),
                singletonCImpl.programStoreProvider.get(), singletonCImpl.featureFlagCacheProvider.get());
          case 1:
            return (T) new ProfileManager(singletonCImpl.feedDataRepositoryProvider.get());
          case 2:
            return (T) DatabaseModule_ProvideFeedDataRepositoryFactory.provideFeedDataRepository(singletonCImpl.databaseModule, singletonCImpl.feedDataRepositoryImplProvider.get());
          case 3:
            return (T) new app.feed.data.FeedRepositoryImpl(singletonCImpl.programLocalSourceProvider.get(), singletonCImpl.feedCacheProvider.get());
          case 4:
            return (T) new FeedService(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.programApiWrapperProvider.get());
          case 5:
            return (T) DatabaseModule_ProvideApplicationDataBaseFactory.provideApplicationDataBase(singletonCImpl.databaseModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 6:
            return (T) new ProgramApiWrapper(singletonCImpl.programApiProvider.get());
          case 7:
            return (T) NetworkModule2_ProvideProgramApiFactory.provideProgramApi(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 8:
            return (T) new ProgramStore();
          case 9:
            return (T) new ProgramsDataSource(singletonCImpl.applicationDataBaseProvider.get());
          case 10:
            return (T) new FeedRemoteSource(singletonCImpl.feedRequestsProvider.get(), singletonCImpl.programApiProvider.get(),
                singletonCImpl.contentRequestsProvider.get(), singletonCImpl.programStoreProvider.get());
          case 11:
            return (T) NetworkModule2_ProvideFeedRequestsFactory.provideFeedRequests(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 12:
            return (T) NetworkModule2_ProvideContentRequestsFactory.provideContentRequests(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 13:
            return (T) singletonCImpl.injectChannelCache(ChannelCacheManagerFactory.newInstance(singletonCImpl.solsaRelRepositoryProvider.get()));
          case 14:
            return (T) DatabaseModule_ProvideSolsaRelRepositoryFactory.provideSolsaRelRepository(singletonCImpl.databaseModule, singletonCImpl.solsaRelRepositoryImplProvider.get());
          case 15:
            return (T) new SolsaRelRepositoryImpl(singletonCImpl.solsaRelDataSourceProvider.get(), singletonCImpl.contentStore());
          case 16:
            return (T) new solsarel.SolsaRelRepository(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.solsaRelRemoteSourceProvider.get());
          case 17:
            return (T) new SolsaRelRemoteSource(singletonCImpl.adminServiceProvider.get(), singletonCImpl.programApiProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 18:
            return (T) NetworkModule2_ProvideAdminServiceFactory.provideAdminService(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 19:
            return (T) new JobTracker(singletonCImpl.jobRepositoryProvider.get());
          case 20:
            return (T) DatabaseModule_ProvideJobRepositoryFactory.provideJobRepository(singletonCImpl.databaseModule, singletonCImpl.jobRepositoryImplProvider.get());
          case 21:
            return (T) new UploadContentRepositoryImpl(singletonCImpl.uploadContentRepositoryProvider.get());
          case 22:
            return (T) new UploadContentRepository(singletonCImpl.applicationDataBaseProvider.get());
          case 23:
            return (T) new RequestTimestampCache();
          case 24:
            return (T) DatabaseModule_ProvideAssistantRepositoryFactory.provideAssistantRepository(singletonCImpl.databaseModule, singletonCImpl.assistantRepositoryImpl());
          case 25:
            return (T) NetworkModule2_ProvideAssistantServiceFactory.provideAssistantService(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 26:
            return (T) DatabaseModule_ProvideCacheApplicationDataBaseFactory.provideCacheApplicationDataBase(singletonCImpl.databaseModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 27:
            return (T) new FeatureFlagCache(singletonCImpl.programsRepositoryProvider.get());
          case 28:
            return (T) DatabaseModule_ProvideProgramsRepositoryFactory.provideProgramsRepository(singletonCImpl.databaseModule, singletonCImpl.programRepositoryImplProvider.get());
          case 29:
            return (T) new ProgramRepositoryImpl(singletonCImpl.programRepositoryProvider.get(), singletonCImpl.programsDataSourceProvider.get(),
                singletonCImpl.programStoreProvider.get());
          case 30:
            return (T) new ProgramRepository(singletonCImpl.adminServiceProvider.get());
          case 31:
            return (T) DatabaseModule_ProvideAppStateMonitorFactory.provideAppStateMonitor(singletonCImpl.databaseModule);
          case 32:
            return (T) DatabaseModule_ProvideFeedRepositoryFactory.provideFeedRepository(singletonCImpl.databaseModule, singletonCImpl.feedRepositoryImplProvider.get());
          case 33:
            return (T) new FeedRepositoryImpl(singletonCImpl.feedLocalSourceProvider.get(), singletonCImpl.contentStore(), singletonCImpl.contentDetailsSource(),
                singletonCImpl.contentCacheSource(), singletonCImpl.feedItemsSource(), singletonCImpl.programStoreProvider.get());
          case 34:
            return (T) new FeedApi(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.feedRemoteSourceProvider.get());
          case 35:
            return (T) new app.feed3.FeedRepository(singletonCImpl.contentRequestsProvider.get());
          case 36:
            return (T) NetworkModule2_ProvideSubmitContentServiceFactory.provideSubmitContentService(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 37:
            return (T) singletonCImpl.injectConfigurationReader2(ConfigurationReaderFactory.newInstance());
          case 38:
            return (T) CoreModule_ProvideEventThrottleFactory.provideEventThrottle(singletonCImpl.coreModule);
          case 39:
            return (T) NetworkModule2_ProvideAuthRequestsFactory.provideAuthRequests(singletonCImpl.networkModule2, singletonCImpl.apiClientFactory());
          case 40:
            return (T) NetworkModule2_ProvideApiJobManagerHandlerFactory.provideApiJobManagerHandler(singletonCImpl.networkModule2,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.jobTrackerProvider.get());
          case 41:
            return (T) DatabaseModule_ProvideFeedActionsFactory.provideFeedActions(singletonCImpl.databaseModule, singletonCImpl.feedRepositoryProvider.get());
          case 42:
            return (T) new RootDetector();
          case 43:
            return (T) new ErrorHandler();
          case 44:
            return (T) new FeedCache();
          case 45:
            return (T) DatabaseModule_ProvideAppRestrictionsReceiverFactory.provideAppRestrictionsReceiver(singletonCImpl.databaseModule);
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ServiceCImpl extends ServiceSubcomponent {
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
    }
  }

  public static final class ActivityRetainedCImpl extends ActivityRetainedSubcomponent {
    public Provider provideActivityRetainedLifecycleProvider;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  public static final class ViewModelCImpl extends ViewModelComponent2 {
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

    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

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

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandle);
    }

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
        switch (id) {
          case 0:
            return (T) new AcknowledgementViewModel(singletonCImpl.featureFlagCacheProvider.get());
          case 1:
            return (T) new AllTlcLinksViewModel(singletonCImpl.assistantRepositoryProvider.get());
          case 2:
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
            return (T) new UserProfileViewModel(singletonCImpl.cacheManagerProvider.get(), singletonCImpl.contentRequestsProvider.get(),
                singletonCImpl.programApiProvider.get(), singletonCImpl.feedDataRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityCImpl extends ActivitySubcomponent {
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public void injectIntoSliderImageActivity(SliderImageActivity activity) {
      injectSliderImageActivity(activity);
    }

    @Override
    public void injectIntoLoginBootStrapActivity(LoginBootStrapActivity activity) {
      injectLoginBootStrapActivity(activity);
    }

    @Override
    public void injectIntoMultitenantProgamListActivity(MultitenantProgamListActivity activity) {
      injectMultitenantProgamListActivity(activity);
    }

    @Override
    public void injectIntoVideoPlayerActivity(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    @Override
    public void injectIntoBaseActivity(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void injectIntoWelcomeActivity(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void injectIntoZenmeLinActivity(ZenmeLinActivity activity) {
      injectZenmeLinActivity(activity);
    }

    public final ActivityEditArticle injectActivityEditArticle(ActivityEditArticle article) {
      ActivityEditArticleInjector.injectApiJobManagerHandler(article, singletonCImpl.apiJobManagerHandlerProvider.get());
      return article;
    }

    public final AssetsLoadingActivity injectAssetsLoadingActivity(AssetsLoadingActivity activity) {
      AssetsLoadingMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      AssetsLoadingMembersInjector.injectFeedRepository(activity, singletonCImpl.feedRepositoryImplProvider.get());
      AssetsLoadingMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      AssetsLoadingMembersInjector.injectProgramsRepository(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    public final AssistantContentActivity injectAssistantContentActivity(AssistantContentActivity activity) {
      AssistantContentMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity activity) {
      AuthorizationMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final ZenmeLinActivity injectZenmeLinActivity(ZenmeLinActivity activity) {
      BaseActivityInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      BaseActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      ZenmeLinActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final CommentsWebViewActivity injectCommentsWebViewActivity(CommentsWebViewActivity activity) {
      BaseActivityInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      BaseActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      CommentsWebViewMembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      CommentsWebViewMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final ConfirmIdentityActivity injectConfirmIdentityActivity(ConfirmIdentityActivity activity) {
      ConfirmIdentityActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      ConfirmIdentityActivityMembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      ConfirmIdentityActivityMembersInjector.injectProgramApi(activity, singletonCImpl.programApiProvider.get());
      ConfirmIdentityActivityMembersInjector.injectApiClientFactory(activity, singletonCImpl.apiClientFactory());
      return activity;
    }

    public final DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler handler) {
      DeeplinkHandlerMembersInjector.injectCacheManager(handler, singletonCImpl.cacheManagerProvider.get());
      DeeplinkHandlerMembersInjector.injectAssistantRepository(handler, singletonCImpl.assistantRepositoryProvider.get());
      DeeplinkHandlerMembersInjector.injectJobManagerHandler(handler, singletonCImpl.apiJobManagerHandlerProvider.get());
      return handler;
    }

    public final DeviceMiriFenActivity injectDeviceMiriFenActivity(DeviceMiriFenActivity activity) {
      DeviceMiriFenActivityInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      DeviceMiriFenActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final ExploreActivity injectExploreActivity(ExploreActivity activity) {
      ExploreActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final LauncherActivity injectLauncherActivity(LauncherActivity activity) {
      LauncherActivityInjector.injectProgramStore(activity, singletonCImpl.programStoreProvider.get());
      return activity;
    }

    public final LoginActivity injectLoginActivity(LoginActivity activity) {
      LoginActivityMembersInjector.injectAuthRepository(activity, singletonCImpl.authRequestsProvider.get());
      LoginActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      LoginActivityMembersInjector.injectAuthRequestFactory(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    public final LoginBootStrapActivity injectLoginBootStrapActivity(LoginBootStrapActivity activity) {
      AdminServiceInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    public final MainActivity injectMainActivity(MainActivity activity) {
      BaseActivityInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      BaseActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      MainActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      MainActivityInjector.injectEventThrottle(activity, singletonCImpl.eventThrottleProvider.get());
      MainActivityInjector.injectAppConfig(activity, CoreModule_ProvideAppConfigFactory.provideAppConfig(singletonCImpl.coreModule));
      MainActivityInjector.injectAppRestrictionsReceiver(activity, singletonCImpl.appRestrictionsReceiverProvider.get());
      return activity;
    }

    public final MultiTenantLoginActivity injectMultiTenantLoginActivity(MultiTenantLoginActivity activity) {
      MultiTenantLoginMembersInjector.injectAuthRequests(activity, singletonCImpl.authRequestsProvider.get());
      MultiTenantLoginMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    public final MultitenantProgamListActivity injectMultitenantProgamListActivity(MultitenantProgamListActivity activity) {
      MultitenantProgramListActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      MultitenantProgramListActivityMembersInjector.injectApiJobManagerHandler(activity, singletonCImpl.apiJobManagerHandlerProvider.get());
      MultitenantProgramListActivityMembersInjector.injectProgramRepositoryImpl(activity, singletonCImpl.programRepositoryImplProvider.get());
      MultitenantProgramListActivityMembersInjector.injectErrorHandler(activity, singletonCImpl.errorHandlerProvider.get());
      MultitenantProgramListActivityMembersInjector.injectEventThrottle(activity, singletonCImpl.eventThrottleProvider.get());
      MultitenantProgramListActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final NoteActivity injectNoteActivity(NoteActivity activity) {
      NoteActivityMembersInjector.injectFeedRepositoryImpl(activity, singletonCImpl.feedRepositoryImplProvider.get());
      NoteActivityMembersInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final OrganizationCodeActivity injectOrganizationCodeActivity(OrganizationCodeActivity activity) {
      OrganizationCodeActivityMembersInjector.injectProgramStore(activity, singletonCImpl.programStoreProvider.get());
      return activity;
    }

    public final ProgramListActivity injectProgramListActivity(ProgramListActivity activity) {
      ProgramListActivityMembersInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      return activity;
    }

    public final ShareIntentBlankActivity injectShareIntentBlankActivity(ShareIntentBlankActivity activity) {
      ShareActivityInjector.injectProgramApi(activity, singletonCImpl.programApiProvider.get());
      return activity;
    }

    @Override
    public void injectIntoActivityEditArticle(ActivityEditArticle article) {
      injectActivityEditArticle(article);
    }

    public final SliderImageActivity injectSliderImageActivity(SliderImageActivity activity) {
      SliderImageInjector.injectFeedRepositoryImpl(activity, singletonCImpl.feedRepositoryImplProvider.get());
      SliderImageInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    @Override
    public void injectIntoDeeplinkHandler(DeeplinkHandler handler) {
      injectDeeplinkHandler(handler);
    }

    public final SubmitContentActivity injectSubmitContentActivity(SubmitContentActivity activity) {
      SubmitContentActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    @Override
    public void injectIntoProgramListActivity(ProgramListActivity activity) {
      injectProgramListActivity(activity);
    }

    public final BaseActivity injectBaseActivity(BaseActivity activity) {
      BaseActivityInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      BaseActivityInjector.injectCacheManager(activity, singletonCImpl.cacheManagerProvider.get());
      return activity;
    }

    public final UserProfileActivity injectUserProfileActivity(UserProfileActivity activity) {
      UserProfileActivityMembersInjector.injectAppConfig(activity, CoreModule_ProvideAppConfigFactory.provideAppConfig(singletonCImpl.coreModule));
      return activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectIntoAssistantContentActivity(AssistantContentActivity activity) {
      injectAssistantContentActivity(activity);
    }

    public final VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity activity) {
      VideoPlayerActivityMembersInjector.injectFeedCache(activity, singletonCImpl.feedCacheProvider.get());
      VideoPlayerActivityMembersInjector.injectFeedRepositoryImpl(activity, singletonCImpl.feedRepositoryImplProvider.get());
      return activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
          getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(AcknowledgementViewModelKeyModule.provideAcknowledgementViewModelKey(), AllTlcLinksViewModelKey.provide(), AssistantDetailsViewModelKeyModule.provideViewModelKey(),
          AssistantExploreViewModelKeyModule.provideKey(), AssistantInboxKeyModule.provideKey(), AssistantLandingViewModelKeyModule.provideAssistantLandingKey(),
          new String[]{AssistantNotificationsViewModelKeyModule.provideAssistantViewModelKey(), AssistantSearchViewModelKey.provide(), BaseFeedsViewModelKey.provide(),
          ZenmeLinViewModelKey.provide(), ViewModelKeyModule.provideViewModelKey(), EditUserProfileViewModelKeyModule.provideEditUserProfileViewModelKey(),
          ExploreViewModelKeyModule.provideExploreViewModelKey(), UserProfileViewModelKeyModule.provideUserProfileViewModelKey()});
    }

    @Override
    public void injectIntoLauncherActivity(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      WelcomeActivityInjector.injectAdminService(activity, singletonCImpl.adminServiceProvider.get());
      WelcomeActivityInjector.injectProgramsRepository(activity, singletonCImpl.programsRepositoryProvider.get());
      return activity;
    }

    @Override
    public void injectIntoLoginActivity(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void injectIntoMultiTenantLoginActivity(MultiTenantLoginActivity activity) {
      injectMultiTenantLoginActivity(activity);
    }

    @Override
    public void injectIntoAuthorizationActivity(AuthorizationActivity activity) {
      injectAuthorizationActivity(activity);
    }

    @Override
    public void injectIntoSubmitContentActivity(SubmitContentActivity activity) {
      injectSubmitContentActivity(activity);
    }

    @Override
    public void injectIntoConfirmIdentityActivity(ConfirmIdentityActivity activity) {
      injectConfirmIdentityActivity(activity);
    }

    @Override
    public void injectIntoMainActivity(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void injectIntoCommentsWebViewActivity(CommentsWebViewActivity activity) {
      injectCommentsWebViewActivity(activity);
    }

    @Override
    public void injectIntoDeviceMiriFenActivity(DeviceMiriFenActivity activity) {
      injectDeviceMiriFenActivity(activity);
    }

    @Override
    public void injectIntoAssetsLoadingActivity(AssetsLoadingActivity activity) {
      injectAssetsLoadingActivity(activity);
    }

    @Override
    public void injectIntoShareIntentBlankActivity(ShareIntentBlankActivity activity) {
      injectShareIntentBlankActivity(activity);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectIntoExploreActivity(ExploreActivity activity) {
      injectExploreActivity(activity);
    }

    @Override
    public void injectIntoUserProfileActivity(UserProfileActivity activity) {
      injectUserProfileActivity(activity);
    }

    @Override
    public void injectIntoNoteActivity(NoteActivity activity) {
      injectNoteActivity(activity);
    }

    @Override
    public void injectIntoOrganizationCodeActivity(OrganizationCodeActivity activity) {
      injectOrganizationCodeActivity(activity);
    }

    public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectIntoChannelsSelectionActivity(ChannelsSelectionActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoUserProfileEditActivity(UserProfileEditActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoCropFragmentActivity(CropFragmentActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoOrgChartActivity(OrgChartActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoAssistantExploreActivity(AssistantExploreActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoContentListActivity(ContentListActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoDeepLinkingActivity(DeepLinkingActivity activity) {
      // This component inject no members
    }

    @Override
    public void injectIntoDeepLinkingSingleFeedItemActivity(DeepLinkingSingleFeedItemActivity activity) {
      // This component inject no members
    }
  }

  public static final class ViewCImpl extends ViewSubcomponent {
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View view) {
    }
  }

  public static final class FragmentCImpl extends FragmentSubcomponent {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final AllTlcLinksFragment injectAllTlcLinksFragment(AllTlcLinksFragment fragment) {
      AllTlcLinksFragmentInjector.injectAssistantRepository(fragment, singletonCImpl.assistantRepositoryProvider.get());
      return fragment;
    }

    public final AssistantDetailsFragment injectAssistantDetailsFragment(AssistantDetailsFragment fragment) {
      AssistantDetailsFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    public final AssistantLandingFragment injectAssistantLandingFragment(AssistantLandingFragment fragment) {
      AssistantLandingFragmentInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    public final AssistantNotificationsFragment injectAssistantNotificationsFragment(AssistantNotificationsFragment fragment) {
      AssistantNotificationsFragmentInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    public final AssistantSearchFragment injectAssistantSearchFragment(AssistantSearchFragment fragment) {
      AssistantSearchFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    public final BaseContentListFragment injectBaseContentListFragment(BaseContentListFragment fragment) {
      BaseContentListFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      return fragment;
    }

    public final OverflowMenuBottomSheet injectOverflowMenuBottomSheet(OverflowMenuBottomSheet fragment) {
      FragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      FragmentMembersInjector.injectEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      FragmentMembersInjector.injectApiJobManager(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      FragmentMembersInjector.injectContentService(fragment, singletonCImpl.contentRequestsProvider.get());
      return fragment;
    }

    public final BottomSheetShareDialog injectBottomSheetShareDialog2(BottomSheetShareDialog fragment) {
      BottomSheetShareDialogMembersInjector.injectEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      BottomSheetShareDialogMembersInjector.injectJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      BottomSheetShareDialogMembersInjector.injectFeedsActionRepository(fragment, singletonCImpl.feedActionsProvider.get());
      BottomSheetShareDialogMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    public final ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment(ContentDeepLinkDialogFragment fragment) {
      ContentDeepLinkDialogFragmentMembersInjector.injectFeedActivityService(fragment, singletonCImpl.feedRequestsProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectAdminService(fragment, singletonCImpl.adminServiceProvider.get());
      ContentDeepLinkDialogFragmentMembersInjector.injectProgramsRepository(fragment, singletonCImpl.programsRepositoryProvider.get());
      return fragment;
    }

    public final FeedsFragment injectFeedsFragment(FeedsFragment fragment) {
      BaseFeedFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      BaseFeedFragmentInjector.injectAssistantRepository(fragment, singletonCImpl.assistantRepositoryProvider.get());
      FeedsFragmentInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      FeedsFragmentInjector.injectFeedRepository(fragment, singletonCImpl.feedRepositoryProvider.get());
      FeedsFragmentInjector.injectFeedCache(fragment, singletonCImpl.feedCacheProvider.get());
      return fragment;
    }

    public final LikesListFragment injectLikesListFragment(LikesListFragment fragment) {
      BaseContentListFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      LikesListFragment_MembersInjector.injectContentService(fragment, singletonCImpl.contentRequestsProvider.get());
      return fragment;
    }

    public final ProgramFeedFragment injectProgramFeedFragment(ProgramFeedFragment fragment) {
      BaseFeedFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      BaseFeedFragmentInjector.injectAssistantRepository(fragment, singletonCImpl.assistantRepositoryProvider.get());
      return fragment;
    }

    public final PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment fragment) {
      PasswordLoginIdentityFragmentInjector.injectEventThrottle(fragment, singletonCImpl.eventThrottleProvider.get());
      return fragment;
    }

    public final EditUserProfileFragment injectEditUserProfileFragment(EditUserProfileFragment fragment) {
      EditUserProfileFragmentInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      EditUserProfileFragmentInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      EditUserProfileFragmentInjector.injectErrorHandler(fragment, singletonCImpl.errorHandlerProvider.get());
      return fragment;
    }

    public final AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment fragment) {
      AuthenticationFragmentInjector.injectAuthRequests(fragment, singletonCImpl.authRequestsProvider.get());
      return fragment;
    }

    public final MenuFragment injectMenuFragment(MenuFragment fragment) {
      PrimarySettingsFragmentMembersInjector.injectApiJobManagerHandler(fragment, singletonCImpl.apiJobManagerHandlerProvider.get());
      PrimarySettingsFragmentMembersInjector.injectCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      PrimarySettingsFragmentMembersInjector.injectProgramDataCacheManager(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    public final ShareQrCodeBottomSheet injectShareQrCodeBottomSheet(ShareQrCodeBottomSheet sheet) {
      ShareQrCodeBottomSheetInjector.injectProgramStore(sheet, singletonCImpl.programStoreProvider.get());
      return sheet;
    }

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

    public final SubmitPreferencesBottomSheet injectSubmitPreferencesBottomSheet(SubmitPreferencesBottomSheet fragment) {
      ProgramInfoFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      SettingsFragmentInjector.injectProgramStore(fragment, singletonCImpl.programStoreProvider.get());
      return fragment;
    }

    public final UserProfileFragment injectUserProfileFragment(UserProfileFragment fragment) {
      UserProfileFragment_MembersInjector.injectMCacheManager(fragment, singletonCImpl.cacheManagerProvider.get());
      UserProfileFragment_MembersInjector.injectMEventQueue(fragment, singletonCImpl.eventThrottleProvider.get());
      return fragment;
    }

    @Override
    public void injectIntoAssistantNotificationsFragment(AssistantNotificationsFragment fragment) {
      injectAssistantNotificationsFragment(fragment);
    }

    @Override
    public void injectIntoUserProfileFragment(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    @Override
    public void injectIntoProgramFeedFragment(ProgramFeedFragment fragment) {
      injectProgramFeedFragment(fragment);
    }

    @Override
    public void injectIntoBaseContentListFragment(BaseContentListFragment fragment) {
      injectBaseContentListFragment(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(SubmissionStatsFragment fragment) {
      injectSubmissionStatsFragment(fragment);
    }

    @Override
    public void injectIntoFeedsFragment(FeedsFragment fragment) {
      injectFeedsFragment(fragment);
    }

    @Override
    public void injectIntoAssistantLandingFragment(AssistantLandingFragment fragment) {
      injectAssistantLandingFragment(fragment);
    }

    @Override
    public void injectIntoAllTlcLinksFragment(AllTlcLinksFragment fragment) {
      injectAllTlcLinksFragment(fragment);
    }

    @Override
    public void injectIntoShareQrCodeBottomSheet(ShareQrCodeBottomSheet sheet) {
      injectShareQrCodeBottomSheet(sheet);
    }

    @Override
    public void injectIntoPasswordLoginIdentityFragment(PasswordLoginIdentityFragment fragment) {
      injectPasswordLoginIdentityFragment(fragment);
    }

    @Override
    public void injectIntoAssistantSearchFragment(AssistantSearchFragment fragment) {
      injectAssistantSearchFragment(fragment);
    }

    @Override
    public void injectIntoAssistantDetailsFragment(AssistantDetailsFragment fragment) {
      injectAssistantDetailsFragment(fragment);
    }

    @Override
    public void injectBottomSheetShareDialog(BottomSheetShareDialog fragment) {
      injectBottomSheetShareDialog2(fragment);
    }

    @Override
    public void injectIntoSubmitPreferencesBottomSheet(SubmitPreferencesBottomSheet fragment) {
      injectSubmitPreferencesBottomSheet(fragment);
    }

    @Override
    public void inject(LikesListFragment fragment) {
      injectLikesListFragment(fragment);
    }

    @Override
    public void injectIntoEditUserProfileFragment(EditUserProfileFragment fragment) {
      injectEditUserProfileFragment(fragment);
    }

    @Override
    public void injectIntoSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(OverflowMenuBottomSheet fragment) {
      injectOverflowMenuBottomSheet(fragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectIntoContentDeepLinkDialogFragment(ContentDeepLinkDialogFragment fragment) {
      injectContentDeepLinkDialogFragment(fragment);
    }

    @Override
    public void injectIntoAuthenticationFragment(AuthenticationFragment fragment) {
      injectAuthenticationFragment(fragment);
    }

    @Override
    public void injectPrimarySettingsFragment(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectIntoAssistantInboxFragment(AssistantInboxFragment fragment) {
      // This component inject no members
    }

    @Override
    public void injectIntoOptionsBottomSheet(OptionsBottomSheet sheet) {
      // This component inject no members
    }

    @Override
    public void injectIntoFilteredFeedsFragment(FilteredFeedsFragment fragment) {
      // This component inject no members
    }

    @Override
    public void injectIntoAssistantSearchResultsFragment(AssistantSearchResultsFragment fragment) {
      // This component inject no members
    }

    @Override
    public void injectIntoLoginInputFragment(LoginInputFragment fragment) {
      // This component inject no members
    }

    @Override
    public void injectIntoAssistantExploreFragment(AssistantExploreFragment fragment) {
      // This component inject no members
    }
  }

  public static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent2 {
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
    }
  }

  public static final class ServiceCBuilder implements ServiceSubcomponent.Builder {
    public Service service;

    public final SingletonCImpl singletonCImpl;

    @Override
    public ServiceSubcomponent build() {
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

  public static final class ViewModelCBuilder implements ViewModelComponent2.Builder {
    public SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelComponent2 build() {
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

  public static final class ViewCBuilder implements ViewSubcomponent.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public ViewSubcomponent build() {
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

  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponent2.Builder {
    public View view;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    @Override
    public ViewWithFragmentComponent2 build() {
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

  public static final class FragmentCBuilder implements FragmentSubcomponent.Builder {
    public Fragment fragment;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public FragmentSubcomponent build() {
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
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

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

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public CacheModule cacheModule;

    public DatabaseModule databaseModule;

    public NetworkModule2 networkModule2;

    public CoreModule coreModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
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
      return new SingletonCImpl(applicationContextModule, cacheModule, databaseModule, networkModule2, coreModule);
    }

    private Builder() {
    }
  }
}
