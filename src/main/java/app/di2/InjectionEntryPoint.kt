/*
 * Declares a Hilt entry point on the application-wide singleton component whose methods perform
 * members injection: each takes an object that already exists and fills its @Inject-annotated
 * fields and methods from singleton-scoped or unscoped bindings. Callers obtain the interface
 * through Hilt's EntryPoints lookup on the application context, then call the method for their own
 * type, and must do so before reading any injected field. Dagger generates and checks the
 * implementation at compile time, so a missing binding fails the build rather than surfacing at
 * run time.
 */
package app.di2

import actions.ActionDispatcher
import events.EventComponent
import jobqueue.JobComponent
import app.assistant.actions.MessageProcessor
import app.assistant.data.AssistantDataSourceFactory
import app.assistant.data.AssistantPageListDataSource
import app.assistant.data.AssistantResourcesPageKeyedDataSource
import app.assistant.data.AssistantServicesPageKeyedDataSource
import app.assistant.data.TodoBoundaryCallback
import app.assistant.inject.AssistantInboxDataProvider
import app.assistant.listener.AssistantUserActionsHandler
import app.assistant.model.AckNotificationCard
import app.assistant.model.AllNotificationsCard
import app.cards.click.ArticleCardClickHandler
import app.carousel.CarouselCardListAdapter
import app.zenvara.ZenvaRaManager
import app.norravio.DeviceMiriFen
import app.feature.PushRegistrar
import app.feed.cards.QuestionCardModel
import app.imageupload.AcknowledgeNotificationJob
import app.imageupload.AssistantActionJob
import app.imageupload.BookmarkContentJob
import app.imageupload.ContentViewedJob
import app.imageupload.FollowChannelJob
import app.imageupload.ImageUploadJob
import app.imageupload.ImageUploadJob2
import app.imageupload.LikeContentJob
import app.imageupload.PostShareJob
import app.imageupload.ResetUnviewedCounterJob
import app.imageupload.SubmitAnswerJob
import app.imageupload.SubmitContentJob
import app.imageupload.UpdateContentJob
import app.imageupload.UpdateProgramMembershipJob
import app.imageupload.UploadProfileImageJob
import app.imageupload.UploadVideoJob
import app.jobs.FetchFeedItemJob
import app.photo.adapters.OnboardingQuestionsCard
import app.photo.adapters.OnboardingVideoCard
import app.settings.SettingsFragment
import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall
import com.weldatra.advodroid.bottomnav.BottomNavigationManager
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500
import com.weldatra.advodroid.util.helpers.ProgramDataHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import media.MediaSourceBuilder
import injection.ConfigurationReader
import activityfeed.likebutton.FeedCardActions
import impressions.VisibilityTracker
import logout.LogoutJob
import login.authorization.AuthorizationManager
import conversion.ModelConverter
import preview.BasePreviewActivity
import media.MediaPickerFragment
import orgchart.OrgChartDataSource

/**
 * Because it is installed in SingletonComponent, only bindings visible from that component can be
 * injected here; activity- or fragment-scoped bindings stay out of reach even for the activity and
 * fragment types listed below, such as SettingsFragment and FeedWebViewActivity.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InjectionEntryPoint {
    /**
     * Method names carry no meaning to Dagger: each overload of inject is picked by its parameter
     * type at the call site, and the injectXxx forms behave exactly the same way.
     */
    fun inject(resetUnviewedCounterJob: ResetUnviewedCounterJob)

    fun inject(uploadProfileImageJob: UploadProfileImageJob)

    fun injectAssistantInboxDataProvider(assistantInboxDataProvider: AssistantInboxDataProvider)

    fun injectBasePreviewActivity(basePreviewActivity: BasePreviewActivity)

    /**
     * Calling an inject method again on the same object reassigns its fields; unscoped bindings
     * yield fresh instances on each call, while singleton-scoped ones return the component's
     * single instance.
     */
    fun inject(assistantInboxWidget: AssistantInboxWidget)

    fun injectAuthorizationManager(authorizationManager: AuthorizationManager)

    fun injectActionDispatcher(actionDispatcher: ActionDispatcher)

    fun inject(imageUploadJob2: ImageUploadJob2)

    fun inject(followChannelJob: FollowChannelJob)

    fun inject(contentViewedJob: ContentViewedJob)

    fun inject(questionCardModel: QuestionCardModel)

    fun injectFetchFeedItemJob(fetchFeedItemJob: FetchFeedItemJob)

    fun injectSubmitContentJob(submitContentJob: SubmitContentJob)

    fun inject(switchProgramEventHandler: SwitchProgramEventHandler)

    fun inject(assistantInboxWidgetSmall: AssistantInboxWidgetSmall)

    fun injectUploadVideoJob(uploadVideoJob: UploadVideoJob)

    fun inject(visibilityTracker: VisibilityTracker)

    fun inject(settingsFragment: SettingsFragment)

    fun injectMediaSourceBuilder(mediaSourceBuilder: MediaSourceBuilder)

    fun injectModelConverter(modelConverter: ModelConverter)

    fun inject(programDataHelper: ProgramDataHelper)

    fun inject(ackNotificationCard: AckNotificationCard)

    fun inject(acknowledgeNotificationJob: AcknowledgeNotificationJob)

    fun injectActionHandler(actionHandler: AssistantUserActionsHandler)

    fun inject(bookmarkContentJob: BookmarkContentJob)

    fun inject(assistantActionJob: AssistantActionJob)

    fun inject(feedCardActions: FeedCardActions)

    fun inject(logoutJob: LogoutJob)

    fun injectJobComponent(jobComponent: JobComponent)

    fun injectMediaPickerFragment(mediaPickerFragment: MediaPickerFragment)

    fun inject(submitAnswerJob: SubmitAnswerJob)

    fun injectAssistantServicesPageKeyedDataSource(assistantServicesPageKeyedDataSource: AssistantServicesPageKeyedDataSource)

    fun inject(bottomNavigationManager: BottomNavigationManager)

    fun inject(pushRegistrar: PushRegistrar)

    fun inject(profileEventsHandler: ProfileEventsHandler)

    fun inject(carouselCardListAdapter: CarouselCardListAdapter)

    fun inject(articleCardClickHandler: ArticleCardClickHandler)

    fun injectAssistantPageListDataSource(assistantPageListDataSource: AssistantPageListDataSource)

    fun inject(feedWebViewActivity: FeedWebViewActivity)

    fun inject(allNotificationsCard: AllNotificationsCard)

    fun inject(updateProgramMembershipJob: UpdateProgramMembershipJob)

    fun inject(postShareJob: PostShareJob)

    fun inject(updateContentJob: UpdateContentJob)

    fun inject(migration0_40500: Migration0_40500)

    fun inject(customTabBroadcastReceiver: CustomTabBroadcastReceiver)

    fun injectAssistantResourcesPageKeyedDataSource(assistantResourcesPageKeyedDataSource: AssistantResourcesPageKeyedDataSource)

    fun inject(submissionPresenter: ZenvaRaManager)

    fun inject(likeContentJob: LikeContentJob)

    fun injectBaseSubmissionHandler(baseSubmissionHandler: BaseSubmissionHandler)

    fun inject(snackBarEventsHandler: SnackBarEventsHandler)

    fun injectTodoBoundaryCallback(todoBoundaryCallback: TodoBoundaryCallback)

    fun injectAssistantDataSourceFactory(assistantDataSourceFactory: AssistantDataSourceFactory)

    fun injectEventComponent(eventComponent: EventComponent)

    fun inject(imageUploadJob: ImageUploadJob)

    fun inject(deviceMiriFen: DeviceMiriFen)

    fun injectConfigurationReader(configurationReader: ConfigurationReader)

    fun injectMessageProcessor(messageProcessor: MessageProcessor)

    fun injectOnboardingQuestionsCard(onboardingQuestionsCard: OnboardingQuestionsCard)

    fun injectOnboardingVideoCard(onboardingVideoCard: OnboardingVideoCard)

    /**
     * Giving another class injection means adding a method here for the type whose members should
     * be filled; if any of those members needs a binding absent from the singleton component,
     * Dagger's processing step fails the build.
     */
    fun injectOrgChartDataSource(orgChartDataSource: OrgChartDataSource)
}
