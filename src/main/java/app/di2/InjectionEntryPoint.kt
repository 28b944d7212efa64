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
import playback.MediaSourceBuilder
import injection.ConfigurationReader
import activityfeed.likebutton.FeedCardActions
import impressions.VisibilityTracker
import logout.LogoutJob
import login.authorization.AuthorizationManager
import conversion.ModelConverter
import media.BasePreviewActivity
import media.MediaPickerFragment

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InjectionEntryPoint {
    fun inject(resetUnviewedCounterJob: ResetUnviewedCounterJob)

    fun injectUploadProfileImageJob(uploadProfileImageJob: UploadProfileImageJob)

    fun injectAssistantInboxDataProvider(assistantInboxDataProvider: AssistantInboxDataProvider)

    fun injectBasePreviewActivity(basePreviewActivity: BasePreviewActivity)

    fun injectAssistantInboxWidget(assistantInboxWidget: AssistantInboxWidget)

    fun injectAuthorizationManager(authorizationManager: AuthorizationManager)

    fun injectActionDispatcher(actionDispatcher: ActionDispatcher)

    fun injectImageUploadJob2(imageUploadJob2: ImageUploadJob2)

    fun injectFollowChannelJob(followChannelJob: FollowChannelJob)

    fun injectContentViewedJob(contentViewedJob: ContentViewedJob)

    fun injectQuestionCardModel(questionCardModel: QuestionCardModel)

    fun injectFetchFeedItemJob(fetchFeedItemJob: FetchFeedItemJob)

    fun injectSubmitContentJob(submitContentJob: SubmitContentJob)

    fun injectSwitchProgramEventHandler(switchProgramEventHandler: SwitchProgramEventHandler)

    fun injectAssistantInboxWidgetSmall(assistantInboxWidgetSmall: AssistantInboxWidgetSmall)

    fun injectUploadVideoJob(uploadVideoJob: UploadVideoJob)

    fun injectVisibilityTracker(visibilityTracker: VisibilityTracker)

    fun injectSettingsFragment(settingsFragment: SettingsFragment)

    fun injectMediaSourceBuilder(mediaSourceBuilder: MediaSourceBuilder)

    fun injectModelConverter(modelConverter: ModelConverter)

    fun injectProgramDataHelper(programDataHelper: ProgramDataHelper)

    fun injectAckNotificationCard(ackNotificationCard: AckNotificationCard)

    fun injectAcknowledgeNotificationJob(acknowledgeNotificationJob: AcknowledgeNotificationJob)

    fun injectActionHandler(actionHandler: AssistantUserActionsHandler)

    fun injectBookmarkContentJob(bookmarkContentJob: BookmarkContentJob)

    fun injectAssistantActionJob(assistantActionJob: AssistantActionJob)

    fun injectFeedCardActions(feedCardActions: FeedCardActions)

    fun injectLogoutJob(logoutJob: LogoutJob)

    fun injectJobComponent(jobComponent: JobComponent)

    fun injectMediaPickerFragment(mediaPickerFragment: MediaPickerFragment)

    fun injectSubmitAnswerJob(submitAnswerJob: SubmitAnswerJob)

    fun injectAssistantServicesPageKeyedDataSource(assistantServicesPageKeyedDataSource: AssistantServicesPageKeyedDataSource)

    fun injectBottomNavigationManager(bottomNavigationManager: BottomNavigationManager)

    fun injectPushRegistrar(pushRegistrar: PushRegistrar)

    fun injectProfileEventsHandler(profileEventsHandler: ProfileEventsHandler)

    fun injectCarouselCardListAdapter(carouselCardListAdapter: CarouselCardListAdapter)

    fun injectArticleCardClickHandler(articleCardClickHandler: ArticleCardClickHandler)

    fun injectAssistantPageListDataSource(assistantPageListDataSource: AssistantPageListDataSource)

    fun injectFeedWebViewActivity(feedWebViewActivity: FeedWebViewActivity)

    fun injectAllNotificationsCard(allNotificationsCard: AllNotificationsCard)

    fun injectUpdateProgramMembershipJob(updateProgramMembershipJob: UpdateProgramMembershipJob)

    fun injectPostShareJob(postShareJob: PostShareJob)

    fun injectUpdateContentJob(updateContentJob: UpdateContentJob)

    fun injectMigration0_40500(migration0_40500: Migration0_40500)

    fun injectCustomTabBroadcastReceiver(customTabBroadcastReceiver: CustomTabBroadcastReceiver)

    fun injectAssistantResourcesPageKeyedDataSource(assistantResourcesPageKeyedDataSource: AssistantResourcesPageKeyedDataSource)

    fun injectSubmissionPresenter(submissionPresenter: ZenvaRaManager)

    fun injectLikeContentJob(likeContentJob: LikeContentJob)

    fun injectBaseSubmissionHandler(baseSubmissionHandler: BaseSubmissionHandler)

    fun injectSnackBarEventsHandler(snackBarEventsHandler: SnackBarEventsHandler)

    fun injectTodoBoundaryCallback(todoBoundaryCallback: TodoBoundaryCallback)

    fun injectAssistantDataSourceFactory(assistantDataSourceFactory: AssistantDataSourceFactory)

    fun injectEventComponent(eventComponent: EventComponent)

    fun injectImageUploadJob(imageUploadJob: ImageUploadJob)

    fun injectDeviceMiriFen(deviceMiriFen: DeviceMiriFen)

    fun injectConfigurationReader(configurationReader: ConfigurationReader)

    fun injectMessageProcessor(messageProcessor: MessageProcessor)
}
