/*
 * Runs the content-submission screen. It wires the bound views to handlers and builds a submission
 * state from the launching intent, which can be a new post, shared content, or an edit of a cached
 * feed item. It tracks the selected channels and finishes by queueing a submit or update job and
 * closing the activity. Subclasses plug in through open hooks such as prepareContentModel,
 * onModelChanged, hasUnsavedChanges and onInitZenvaRa. Shared state lives in submitModel,
 * publishSettings and channelsModel; a channel choice returns from the selection activity and
 * passes through loadChannelsFromModel into setSelectedChannels, which refreshes the views. A
 * coroutine loop stores drafts in SessionStore while the screen is open, and the lifecycle
 * observer releases Rx subscriptions on destroy.
 */
package com.weldatra.advodroid.submitcontent.handler

import media.MediaPickerMode
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import json.JsonUtils
import com.even.mricheditor.RichEditorView
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.SolsaRel
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.model.ProgramMembership
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity
import com.weldatra.cgdb.android.googleplay.R
import widget.SimpleTextWatcher
import submission.ToastUtils
import util.UiUtils
import submission.ViewUtils
import app.databinding.SubmitContentBinding2
import java.io.File
import java.util.ArrayList
import java.util.NoSuchElementException
import javax.inject.Inject
import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cache2.ChannelCache
import org.greenrobot.eventbus.EventBus
import api.requests.SubmitContentService
import injection.ConfigurationReader
import feed3.FeedActions
import model.PostType
import model.UserRole
import jobqueue.ApiJobManagerHandler
import app.core.PermissionHelper
import app.core.SessionStore
import app.imageupload.SubmitContentJob
import app.imageupload.UpdateContentJob
import app.imageupload.UpdateProgramMembershipJob
import mediaselection.SelectedCollection
import app.submit2.EditProfileState
import app.submit2.SubmitContentState
import app.zenvara.MediaPickCallback
import app.zenvara.ZenvaRaManager
import app.feature.EventThrottle
import app.cache2.FeedCache
import app.feature.FileUtils
import app.feature.NetworkUtils
import app.submit.preferences.SubmitPreferencesBottomSheet

/**
 * Observes the activity lifecycle so that onActivityDestroy runs, and also receives the
 * publish-settings bottom sheet's callbacks (onDraft, onArchive, onDismissed, onSave). binding may
 * be null: most view access is null-safe, but startEditSubmission requires a binding.
 */
@Suppress("DEPRECATION")
open class BaseSubmissionHandler(val activity: SubmitContentActivity, val binding: SubmitContentBinding2?) :
        LifecycleObserver,
        SubmitPreferencesBottomSheet.Callback {

    @Inject
    lateinit var submitContentService: SubmitContentService

    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var channelManager: ChannelCache

    @Inject
    lateinit var eventQueue: EventThrottle

    @Inject
    lateinit var feedsActionRepository: FeedActions

    @Inject
    lateinit var configurationReader: ConfigurationReader

    @Inject
    lateinit var appDatabase: ApplicationDataBase

    /**
     * Must be assigned by a subclass in onInitZenvaRa before ensureZenvaRaHandler can build the
     * manager; until then zenvaRaHandler stays null.
     */
    lateinit var zenvaRaProcessor: MediaPickCallback
    /**
     * Assigned only in startEditSubmission, so reading it before an edit has started throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feed: Feed
    var zenvaRaHandler: ZenvaRaManager? = null
        private set
    /**
     * Holds the single editFeed subscription; updateCachedFeed disposes the previous one before
     * replacing it, and onActivityDestroy disposes the last one.
     */
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Job of the periodic draft saver; startInProgressSaver checks its isActive so a second loop
     * is not launched while one runs.
     */
    private var saveInProgressJob: Job? = null
    /**
     * Kept so that startInProgressSaver can skip starting while the resume-draft prompt is on
     * screen.
     */
    private var draftDialog: AlertDialog? = null
    var submitModel = SubmitContentState()
    /**
     * startNewSubmission switches this to SINGLE for articles; every other type keeps MULTI.
     */
    var contentMode: MediaPickerMode = MediaPickerMode.MULTI
    /**
     * Collects the channel-filtering subscriptions; onActivityDestroy clears it rather than
     * disposing it, so the container itself stays usable.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * The same instance must be used when attaching to the title and description fields, because
     * configureTextInputs detaches it by reference from both.
     */
    val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            onModelChanged()
        }
    }

    /**
     * Kotlin runs initializers in textual order, so the observer is registered and the fields are
     * injected here, before the properties below exist and before the second init block calls
     * initViews.
     */
    init {
        activity.lifecycle.addObserver(this)
        WeldaTraApplication.getAppEntryPoint().injectBaseSubmissionHandler(this)
    }

    /**
     * Evaluated after the first init block; null when binding or its media view is null.
     */
    val richTextView = binding?.mediaView?.richTextView

    val attachmentHelper = SelectedCollection(activity)
    private var publishSettings: EditProfileState = EditProfileState()
    /**
     * Built once from submitModel.channelIds at construction; setSelectedChannels assigns its
     * channelIds again after each change, and openChannelSelection passes it to the picker.
     */
    private val channelsModel: SubmissionPublishChannelsModel = SubmissionPublishChannelsModel(submitModel.channelIds)

    /**
     * Runs after every property above is initialized, so initViews and the onModelChanged override
     * it calls can use attachmentHelper, publishSettings and channelsModel.
     */
    init {
        initViews()
    }

    /**
     * Recomputes publishSettings.isEnabled before the sheet reads the state; the sheet reports
     * back through onDraft, onArchive, onDismissed or onSave.
     */
    fun onMoreMenuClick(view: View) {
        updatePublishSettingsState()
        val dialog = SubmitPreferencesBottomSheet.create(this, publishSettings, submitModel.contentType)
        dialog.show(activity.supportFragmentManager, "SubmitPreferenceBottomSheet")
        Analytics.track("ADV:Submit:MoreMenu:Load")
    }

    companion object {
        /**
         * Request codes matched in handleActivityResult; a result with any other code, or without
         * RESULT_OK, goes to the ZenvaRa manager.
         */
        private const val REQUEST_CONFIRM_PROFILE = 9764
        private const val REQUEST_SUBMIT_CHANNEL_SELECTION = 3453
    }

    private fun initViews() {
        binding?.mediaView?.description?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onDescriptionFocusChanged(view, hasFocus) }
        binding?.mediaView?.setClickHandler(this)
        binding?.postButton?.setOnClickListener { view -> onPostButtonClick(view) }
        // The non-null cast means initViews requires a bound moreButton whose background is a
        // GradientDrawable. mutate() gives this view its own drawable, so the 2-pixel blue stroke
        // does not change other views that share the background resource.
        val sendButtonDrawable = (binding?.moreButton?.background as GradientDrawable?)?.mutate() as GradientDrawable
        sendButtonDrawable.setStroke(2, ContextCompat.getColor(activity, R.color.blue_solid))
        binding?.moreButton?.setOnClickListener { view -> onMoreMenuClick(view) }
        binding?.channelsRow?.setOnClickListener { view -> onChannelsGroupClick(view) }
        // Tries to create the manager early; it stays null if the subclass hook has not set
        // zenvaRaProcessor, and later calls try again.
        ensureZenvaRaHandler()
        // Gives subclasses a first chance to sync their UI with the still-empty model.
        onModelChanged()
    }

    /**
     * Attached to the channels row only in edit mode, by startEditSubmission; unlike
     * onChannelsGroupClick, it is not throttled.
     */
    fun onChannelsRowClick(view: View) {
        Analytics.builder()
                .param("type", submitModel.contentType.label)
                .track("ADV:Submit:SelectChannels:tap")

        openChannelSelection()
    }

    /**
     * captured is the view's hasFocus flag, so only gaining focus is tracked, not losing it.
     */
    fun onDescriptionFocusChanged(view: View, captured: Boolean) {
        if (captured) {
            Analytics.builder()
                    .param("type", submitModel.contentType.label)
                    .track("ADV:Submit:Description:tap")
        }
    }

    /**
     * Without channels, the picker opens instead of posting. With channels, a missing cached user
     * aborts with an error toast. A private profile gets a warning dialog first unless the user
     * opted out; every other case goes straight to processSubmission.
     */
    fun onPostButtonClick(view: View) {
        if (submitModel.hasChannels()) {
            val applicationSettings = cacheManager.userData
            if (applicationSettings == null) {
                ToastUtils.show(R.string.api_404_error)
                return
            }
            val globalSettings = applicationSettings.profile
            if (globalSettings != null && globalSettings.isPrivateProfile && !SessionStore.isDontShowPrivateUserDialog()) {
                showPrivateUserDialog()
            } else {
                processSubmission()
            }
        } else {
            openChannelSelection()
            Analytics.builder()
                    .param("type", submitModel.contentType.label)
                    .track("ADV:Submit:MissingChannels:load")
        }
    }

    fun onChannelsGroupClick(view: View) {
        // Drops taps that the shared EventThrottle reports as too soon for eventOne.
        if (!EventThrottle.instance.shouldFire(EventThrottle.eventOne)) {
            return
        }

        Analytics.builder()
                .param("type", submitModel.contentType.label)
                .track("ADV:Submit:SelectChannels:tap")

        openChannelSelection()
    }

    /**
     * The checkbox writes the opt-out flag as soon as it is toggled. Cancel resets the flag to
     * false, so the opt-out only sticks when the user chooses Post.
     */
    fun showPrivateUserDialog() {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_checkbox_view, null)
        val privateWarningHiddenCheckbox = dialogView.findViewById<View>(R.id.checkBox) as AppCompatCheckBox
        privateWarningHiddenCheckbox.setOnCheckedChangeListener { compoundButton, checked -> onPrivateProfileToggled(compoundButton, checked) }

        AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(R.string.submit_private_user_title)
                .setMessage(R.string.submit_private_user_message)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel) { dialog, whichButton -> onPrivateProfileCancel(dialog, whichButton) }
                .setPositiveButton(R.string.post) { dialog, whichButton -> onPrivateProfilePost(dialog, whichButton) }
                .show()
    }

    fun onPrivateProfileToggled(compoundButton: CompoundButton, checked: Boolean) {
        SessionStore.setDontShowPrivateUserDialog(checked)
    }

    /**
     * Undoes any checkbox toggle made in this dialog, so a cancelled warning appears again on the
     * next post.
     */
    fun onPrivateProfileCancel(dialog: DialogInterface, which: Int) {
        SessionStore.setDontShowPrivateUserDialog(false)
        dialog.dismiss()
    }

    /**
     * Submits before dismissing; processSubmission may finish the activity, but dismissing the
     * dialog afterwards still closes it.
     */
    fun onPrivateProfilePost(dialog: DialogInterface, which: Int) {
        processSubmission()
        dialog.dismiss()
    }

    fun checkStoragePermission(type: SubmitContentType) {
        // Handler() binds to the calling thread's Looper, so this must be called from a looper
        // thread such as main; the request is shown 500 ms later.
        Handler().postDelayed({ requestStoragePermission(activity, this) }, 500L)
    }

    /**
     * A grant calls handler.onPermissionGranted, which subclasses override to continue media
     * picking; a denial only shows a toast.
     */
    fun requestStoragePermission(activity: SubmitContentActivity, handler: BaseSubmissionHandler) {
        val permissions = HashMap<String, String>()
        permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = activity.getString(R.string.write_to_external_storage)
        PermissionHelper.requestPermissionsWithDialog(permissions, activity.getString(R.string.file_access),
                activity.getString(R.string.file_access_permission_description,
                        activity.getString(R.string.app_name)), R.drawable.permissions_file, null, 0,
                object : PermissionHelper.PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        handler.onPermissionGranted()
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        UiUtils.showToast(activity, R.string.write_to_external_storage_denied, true)
                    }
                }, activity)
    }

    /**
     * Opens the system details page for this package, so the user can grant a permission that was
     * denied permanently.
     */
    fun openAppSettings(view: View) {
        activity.startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        })
    }

    /**
     * Clears the stored draft first, then rebuilds the model from the launching intent without
     * saved attributes, which gives a fresh submission. EventBus subscribers are told that the
     * in-progress draft is gone.
     */
    fun onDiscardInProgressConfirmed(intent: Intent, type: SubmitContentType, dialog: DialogInterface, which: Int) {
        SessionStore.saveSubmitDraft(null)

        prepareContentModel(null, intent)
        EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS))

        dialog.dismiss()

        if (type == SubmitContentType.LINK || type == SubmitContentType.IMAGE) {
            hideKeyboard()
        }

        Analytics.builder()
                .param("content_type", submitModel.contentType.label)
                .track("ADV:Submit:inProgressPrompt:Discard:tap")
    }

    /**
     * Wraps the saved state in Attributes under submit_content_attributes so that
     * prepareContentModel can rebuild from it. The extra also stops startNewSubmission from
     * prompting again if the same intent is handled later.
     */
    fun onContinueSavedDraft(inProgressModel: SubmitContentState, intent: Intent, type: SubmitContentType, dialog: DialogInterface, which: Int) {
        val attrs = Attributes().apply {
            setSubmitContentViewModel(inProgressModel)
        }

        intent.putExtra("submit_content_attributes", attrs)

        prepareContentModel(null, intent)
        // Channels are restored separately from the saved selection, because prepareContentModel
        // receives only the attributes.
        setSelectedChannels(inProgressModel.selectedChannels)

        if (type == SubmitContentType.LINK) {
            hideKeyboard()
        }

        Analytics.builder()
                .param("content_type", submitModel.contentType.label)
                .track("ADV:Submit:inProgressPrompt:Continue:tap")
        dialog.dismiss()
    }

    /**
     * Any way of closing the prompt ends here, so the saver starts after the user discards or
     * continues.
     */
    fun onDraftDialogDismiss(dialog: DialogInterface) {
        startInProgressSaver()
    }

    /**
     * Starts a job that periodically persists the in-progress submission so the user can resume it
     */
    fun startInProgressSaver() {
        // Three guards: no saving while the draft prompt is showing, none while editing existing
        // content, and no second loop while one is already active.
        if (draftDialog?.isShowing == true || submitModel.mIsEdit || saveInProgressJob?.isActive == true) {
            return
        }

        // The scope is created fresh and is not tied to the activity, so the loop ends only
        // through stopInProgressSaver. Every 5000 ms it saves when hasUnsavedChanges is true;
        // cancellation is applied at the delay suspension point.
        saveInProgressJob = CoroutineScope(Dispatchers.Default).launch {
            while(isActive) {
                if (hasUnsavedChanges()) {
                    saveInProgressDraft()
                }

                delay(5000)
            }
        }
        saveInProgressJob?.start()
    }

    /**
     * Writes only while the saver job is active and changes exist, so a call after
     * stopInProgressSaver writes nothing.
     */
    open fun saveInProgressDraft() {
        saveInProgressJob?.let {
            if (it.isActive && hasUnsavedChanges()) {
                SessionStore.saveSubmitDraft(submitModel)
            }
        }
    }

    /**
     * The base returns false, so without an override the loop never writes and stopInProgressSaver
     * always clears the stored draft.
     */
    open fun hasUnsavedChanges(): Boolean = false


    /**
     * Cancels the loop, then clears the stored draft only when nothing is unsaved; otherwise the
     * last saved draft is kept for the next launch to offer.
     */
    fun stopInProgressSaver() {
        saveInProgressJob?.cancel()
        if (!hasUnsavedChanges()) {
            SessionStore.saveSubmitDraft(null)
        }
    }

    /**
     * Deletes the local image files, stops the saver and then clears the draft unconditionally,
     * even when stopInProgressSaver kept it, before finishing.
     */
    fun onDiscardConfirmed(activity: SubmitContentActivity, dialog: DialogInterface, which: Int) {
        Analytics.track("ADV:Submit:DiscardPost:Yes:tap")

        if (submitModel.imagePaths.isNotEmpty()) {
            FileUtils.deleteFiles(submitModel.imagePaths)
        }

        stopInProgressSaver()

        SessionStore.saveSubmitDraft(null)
        EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS))

        activity.finish()
    }

    fun onDiscardCancelled(dialog: DialogInterface, which: Int) {
        Analytics.track("ADV:Submit:DiscardPost:No:tap")
    }

    /**
     * Marks the model as archived before processSubmission, which queues an update job or a submit
     * job that carries this state.
     */
    fun onArchiveConfirmed(dialog: DialogInterface, which: Int) {
        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:Archive:Archive:tap")

        submitModel.publicationState = "archived"
        processSubmission()
    }

    fun onArchiveCancelled(dialog: DialogInterface, which: Int) {
        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:Archive:Cancel:tap")
    }

    /**
     * Hook for subclasses to fill submitModel from a content URI and/or the intent extras; the
     * base does nothing.
     */
    open fun prepareContentModel(contentUri: Uri?, intent: Intent? = null) {}

    /**
     * Subclasses may override to add steps before submitting; the base queues a SubmitContentJob
     * and closes the screen.
     */
    open fun finishSubmission() {
        submitContent()
    }

    /**
     * The job runs in the background through the job manager and the activity finishes at once, so
     * the upload result is not awaited here.
     */
    fun submitContent() {
        apiJobManagerHandler.jobManager.addJobInBackground(SubmitContentJob(submitModel))
        activity.finish()
    }

    /**
     * A null channelIds list is treated as empty, so no channel matches.
     */
    fun isChannelSelected(model: SubmissionPublishChannelsModel, solsaRel: SolsaRel): Boolean {
        return (model.channelIds ?: ArrayList()).contains(solsaRel.id)
    }

    /**
     * On an Rx error the caller passes an empty list, so a failed load clears the current
     * selection; the error is only logged.
     */
    fun onChannelsLoaded(contentChannels: List<SolsaRel>, e: Throwable?) {
        setSelectedChannels(contentChannels)
        timber.log.Timber.d(e)
    }

    fun onSaveDraftConfirmed(dialog: DialogInterface, which: Int) {
        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:SaveDraft:tap")
        submitModel.publicationState = "draft"
        processSubmission()
    }

    fun onSaveDraftCancelled(dialog: DialogInterface, which: Int) {
        Analytics.track("ADV:Submit:DiscardPost:No:tap")
    }

    /**
     * Stores the sheet's settings, then asks for confirmation; confirming sets the state to draft
     * and submits.
     */
    override fun onDraft(publishSettingsModel: EditProfileState) {
        publishSettings = publishSettingsModel
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.save_draft)
                .setMessage(R.string.draft_content_description)
                .setPositiveButton(R.string.yes) { dlg, which -> onSaveDraftConfirmed(dlg, which) }
                .setNegativeButton(R.string.cancel) { dlg, which -> onSaveDraftCancelled(dlg, which) }

        builder.show()
    }

    /**
     * Stores the sheet's settings and tracks the tap, then asks for confirmation; only Yes
     * archives.
     */
    override fun onArchive(publishSettingsModel: EditProfileState) {
        publishSettings = publishSettingsModel

        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:Archive:tap")

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_archive)
                .setPositiveButton(R.string.yes) { dlg, which -> onArchiveConfirmed(dlg, which) }
                .setNegativeButton(R.string.cancel) { dlg, which -> onArchiveCancelled(dlg, which) }

        builder.show()
    }

    /**
     * Maps the sheet's flags into the model: isSaved becomes enableComments, isEditable becomes
     * enableTranslation, and isPublic becomes enableSharing. This matches loadPublishSettings,
     * which fills them from commentable, translatable and shareable.
     */
    override fun onDismissed(publishSettingsModel: EditProfileState) {
        publishSettings = publishSettingsModel
        submitModel.enableComments = publishSettingsModel.isSaved
        submitModel.enableTranslation = publishSettings.isEditable
        submitModel.enableSharing = publishSettings.isPublic
    }

    /**
     * Copies the flags through onDismissed first, so the update carries the latest comment,
     * translation and sharing choices.
     */
    override fun onSave(publishSettingsModel: EditProfileState) {
        publishSettings = publishSettingsModel
        onDismissed(publishSettingsModel)
        submitModel.publicationState = "update"
        processSubmission()
    }

    /**
     * Throttled. An edit takes the update path, and a complete new post goes to onPostAction. An
     * incomplete new post clears any stored draft, notifies subscribers, and then posts
     * IMAGE_DELETED_ON_DEVICE.
     */
    fun processSubmission() {
        if (!eventQueue.shouldFire(EventThrottle.eventOne)) {
            return
        }

        if (submitModel.mIsEdit) {
            saveEditedContent()
        } else if (submitModel.isComplete()) {
            onPostAction()
        } else {
            if (SessionStore.getSubmitContentState() != null) {
                stopInProgressSaver()
                SessionStore.saveSubmitDraft(null)
                EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS))
            }
            EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.SubmitContentStatus.IMAGE_DELETED_ON_DEVICE))
        }
    }

    /**
     * Updates the cached feed before queueing the UpdateContentJob, so the feed shows the edit
     * without waiting for the job.
     */
    private fun saveEditedContent() {
        updateCachedFeed(submitModel)
        apiJobManagerHandler.jobManager.addJobInBackground(UpdateContentJob(submitModel))
        Analytics.builder()
                .param("type", submitModel.contentType.label)
                .param("content_id", submitModel.mContentId)
                .track("ADV:Submit:save")
        activity.finish()
    }

    /**
     * Does nothing when the item is not in FeedCache. The description is stored as plain text
     * through stripHtml, and a blank borderColor leaves the cached color unchanged. The EDIT event
     * carries the item as JSON, and the editFeed call replaces any earlier pending one.
     */
    fun updateCachedFeed(model: SubmitContentState) {
        val cachedFeed = FeedCache.getInstance().feeds[model.mContentId] as Feed?
        if (cachedFeed != null) {
            cachedFeed.title = model.title
            cachedFeed.solsaRelIds = model.channelIds
            cachedFeed.description = stripHtml(model.description)
            if (org.apache.commons.lang3.StringUtils.isNotBlank(model.borderColor)) {
                cachedFeed.attributes.borderColor = model.borderColor
            }
            EventBus.getDefault().post(UpdateFeedItemEvent(AppConstants.ContentEvent.EDIT, JsonUtils.toJson(cachedFeed), true))
            disposable?.let {
                if (!it.isDisposed()) {
                    it.dispose()
                }
            }
            disposable = feedsActionRepository.editFeed(cachedFeed).subscribe()
        }
    }

    /**
     * A missing action type is handled as a new submission; an unrecognised value throws
     * IllegalArgumentException.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            showLongToast(R.string.share_fail)
            return
        }
        val actionType = intent.getStringExtra("submit_action_type")
        if (actionType == null) {
            startNewSubmission(intent)
            return
        }
        when (actionType) {
            "submit_action_type_create" -> startNewSubmission(intent)
            "submit_action_type_edit" -> startEditSubmission(intent)
            else -> throw IllegalArgumentException("Unknown action type - $actionType")
        }
    }

    /**
     * Preconditions, each enforced with IllegalArgumentException: a binding exists, feed_item_id
     * is non-blank, and the item is in FeedCache.
     */
    fun startEditSubmission(intent: Intent) {
        require(binding != null) { "You must init view before to create UI" }
        val feedId = intent.getStringExtra("feed_item_id")
        require(!feedId.isNullOrBlank()) { "You must provide feed item id in order to edit content" }
        val cachedFeed = FeedCache.getInstance().feeds[feedId] as Feed?
                ?: throw IllegalArgumentException("Feed item should be stored in cache")
        feed = cachedFeed
        loadFeed(feed)
        onEditFeedLoaded(feed)
        val model = submitModel
        model.mIsEdit = true
        // With PUBLISH configured, a scheduled item keeps "update" and any other state, for
        // example "draft", becomes "published"; without PUBLISH the state is always "update".
        model.publicationState = if (configurationReader.isConfigurationListed(PostType.PUBLISH)) {
            if (!org.apache.commons.lang3.StringUtils.equals("scheduled", feed.attributes.publicationState)) "published" else "update"
        } else {
            "update"
        }
        // Scheduled items show Save, all others Post.
        binding.postButton.setText(if (org.apache.commons.lang3.StringUtils.equals("scheduled", feed.attributes.publicationState)) R.string.save else R.string.post)
        submitModel.title = feed.title
        submitModel.description = feed.description
        submitModel.mContentId = feed.id
        loadChannelsForFeed(feed)
        binding.publicationStateText.visibility = View.VISIBLE
        binding.publicationStateText.text = feed.attributes.publicationStateString
        // Channels stay editable only for admin roles editing items that are not yet published.
        // For example, an admin editing a draft can change channels, but editing a published item
        // locks the row and hides its arrow.
        submitModel.mCanEditChannels = !UserRole.isNonAdmin(configurationReader.userRole)
                && !org.apache.commons.lang3.StringUtils.equals(feed.attributes.publicationState, "published")
        if (!submitModel.mCanEditChannels) {
            binding.channelsRow.setOnClickListener(null)
            binding.channelsRow.isFocusable = false
            binding.channelsArrow.visibility = View.INVISIBLE
        } else {
            binding.channelsRow.setOnClickListener { view -> onChannelsRowClick(view) }
        }
        loadPublishSettings(feed)
    }

    /**
     * Observes with the activity as owner, so the block runs on every liveUserData emission while
     * the activity is active. Each run rewrites publishSettings and pushes it into submitModel
     * through onDismissed. Both the new and edit flows call this, and each call adds another
     * observer.
     */
    fun loadPublishSettings(feed: Feed?) {
        cacheManager.liveUserData.observe(activity) { settings ->
            if (settings != null && shouldShowPublishSettings(feed)) {
                binding?.moreButton?.visibility = View.VISIBLE
                publishSettings.isRequired = isArchiveAllowed(feed)
                publishSettings.isHidden = isSaveDraftAllowed(feed)
                // True only when editing an existing draft; updatePublishSettingsState then bases
                // isEnabled on whether the model differs from the feed.
                publishSettings.isFocused = submitModel.mIsEdit && org.apache.commons.lang3.StringUtils.equals(feed?.attributes?.publicationState, "draft")
                publishSettings.isSubmitting = configurationReader.isConfigurationListed(PostType.SHARE)
                publishSettings.isVisible = configurationReader.isConfigurationListed(PostType.COMMENT)
                publishSettings.isValid = configurationReader.isConfigurationListed(PostType.TRANSLATE)
                // Settings stored on the feed win; the program defaults apply for new posts or
                // feeds without settings.
                publishSettings.isSaved = feed?.publicationSettings?.commentable
                        ?: cacheManager.programDataCacheManager.isCommentingOnDefault()
                publishSettings.isEditable = feed?.publicationSettings?.translatable
                        ?: cacheManager.programDataCacheManager.isContentTranslationEnabled
                publishSettings.submitType = submitModel.contentType
            } else {
                binding?.moreButton?.visibility = View.GONE
            }
            // Set in both branches, so sharing has a value even when the more button is hidden.
            publishSettings.isPublic = feed?.publicationSettings?.shareable ?: isShareableByDefault()
            onDismissed(publishSettings)
        }
    }

    /**
     * When isChanged is set, the sheet's submit action needs a complete model and either editable
     * channels or chosen channels. When editing a draft, that result is replaced by whether the
     * model differs from the loaded feed.
     */
    fun updatePublishSettingsState() {
        if (publishSettings.isChanged) {
            publishSettings.isEnabled = submitModel.isComplete()
                    && (submitModel.mCanEditChannels || submitModel.hasChannels())
            if (submitModel.mIsEdit && publishSettings.isFocused) {
                val description = submitModel.description
                publishSettings.isEnabled = submitModel.hasChangesFrom(feed)
            }
        } else if (publishSettings.isChanged) {
            publishSettings.isEnabled = submitModel.isComplete()
                    && (submitModel.mCanEditChannels || submitModel.hasChannels())
        }
    }

    /**
     * In edit mode, when PUBLISH is not configured and the feed's state is none of published,
     * update or scheduled (for example a draft), archiving is refused; otherwise the contributor
     * flag decides. New posts use the general archive flag.
     */
    fun isArchiveAllowed(feed: Feed?): Boolean {
        return if (submitModel.mIsEdit) {
            if (!configurationReader.isConfigurationListed(PostType.PUBLISH)
                    && !org.apache.commons.lang3.StringUtils.equals("published", feed?.attributes?.publicationState)
                    && !org.apache.commons.lang3.StringUtils.equals("update", feed?.attributes?.publicationState)
                    && !org.apache.commons.lang3.StringUtils.equals("scheduled", feed?.attributes?.publicationState)) {
                return false
            }
            configurationReader.isArchiveAllowedForContributor
        } else {
            configurationReader.isArchiveAllowed
        }
    }

    /**
     * Editing an existing draft never offers saving as a draft; other edits use the contributor
     * flag, and new posts use the general flag.
     */
    fun isSaveDraftAllowed(feed: Feed?): Boolean {
        return if (submitModel.mIsEdit) {
            if (!org.apache.commons.lang3.StringUtils.equals("draft", feed?.attributes?.publicationState)) configurationReader.isDraftAllowedForContributor else false
        } else {
            configurationReader.isDraftAllowed
        }
    }

    /**
     * Kotlin's && binds tighter than ||, so the sheet is offered when any one option exists:
     * commenting, translation, sharing for non-note posts, saving as a draft, or archiving.
     */
    fun shouldShowPublishSettings(feed: Feed?): Boolean {
        return configurationReader.isConfigurationListed(PostType.COMMENT) && cacheManager.programDataCacheManager.isCommentingEnabled
                || configurationReader.isConfigurationListed(PostType.TRANSLATE) && cacheManager.programDataCacheManager.isContentTranslationEnabled
                || submitModel.contentType != SubmitContentType.NOTE && configurationReader.isConfigurationListed(PostType.SHARE)
                && cacheManager.programDataCacheManager.isContentSharingEnabled
                || isSaveDraftAllowed(feed) || isArchiveAllowed(feed)
    }

    /**
     * Only channel contributors posting links default to shareable.
     */
    fun isShareableByDefault(): Boolean {
        return configurationReader.userRole == UserRole.CHANNEL_CONTRIBUTOR && submitModel.contentType == SubmitContentType.LINK
    }

    /**
     * Throttled like other taps; here the base only hides the keyboard.
     */
    fun onZenvaRaClick() {
        if (!eventQueue.shouldFire(EventThrottle.eventOne)) {
            return
        }
        hideKeyboard()
    }

    /**
     * Closes an open media bottom sheet first. With content present it asks before discarding, and
     * the button reads Discard in edit mode; with no content it simply finishes.
     */
    fun onCancelClick() {
        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:Cancel:tap")
        if (binding?.bottomSheet?.isSheetShowing == true) {
            binding.bottomSheet.dismissSheet()
        } else if (submitModel.hasContent()) {
            val discardLabel = if (submitModel.mIsEdit) R.string.common_discard else R.string.submission_discard_post
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(R.string.submission_leaving_editor)
                    .setMessage(R.string.submission_discard_changes)
                    .setPositiveButton(discardLabel) { dialog, which -> onDiscardConfirmed(activity, dialog, which) }
                    .setNegativeButton(R.string.cancel) { dialog, which -> onDiscardCancelled(dialog, which) }
                    .show()
        } else {
            activity.finish()
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss throws once the
     * activity's state is saved.
     */
    fun dismissDialogs() {
        activity.supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Filters the cached channels on the io scheduler and applies the result on the main thread; a
     * null model from a cancelled or empty result is ignored.
     */
    fun loadChannelsFromModel(model: SubmissionPublishChannelsModel?) {
        if (model != null) {
            disposables.add(io.reactivex.rxjava3.core.Observable.fromIterable(channelManager.channels)
                    .filter { channel: SolsaRel -> isChannelSelected(model, channel) }
                    .toList()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { list, e -> onChannelsLoaded(list.orEmpty(), e) })
        }
    }

    fun showLongToast(resId: Int) {
        ToastUtils.show(activity, resId, Toast.LENGTH_LONG)
    }

    open fun onPermissionGranted() {}

    open fun hideKeyboard() {
        ViewUtils.hideKeyboard(activity)
    }

    fun setEditorEnabled(enabled: Boolean) {
        binding?.mediaView?.setEditingEnabled(enabled)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CONFIRM_PROFILE && resultCode == Activity.RESULT_OK) {
            processSubmission()
        } else if (requestCode == REQUEST_SUBMIT_CHANNEL_SELECTION && resultCode == Activity.RESULT_OK) {
            // The picker returns the updated channel model under args, and only its ids are used
            // to rebuild the selection.
            val model = data?.getParcelableExtra<SubmissionPublishChannelsModel>("args")
            loadChannelsFromModel(model)
        } else {
            ensureZenvaRaHandler()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun hasStoragePermission(): Boolean = PermissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            activity)

    /**
     * Handles only request code 0. It counts as granted only if results exist and every one is
     * granted. Media types continue through onPermissionGranted, and every type gets the granted
     * toast; a denial shows a snackbar whose action opens the app settings.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 0) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                if (submitModel.contentType == SubmitContentType.MULTIIMAGE
                        || submitModel.contentType == SubmitContentType.IMAGE
                        || submitModel.contentType == SubmitContentType.ARTICLE
                        || submitModel.contentType == SubmitContentType.VIDEO) {
                    onPermissionGranted()
                }
                UiUtils.showToast(activity, R.string.permission_granted, true)
            } else {
                // show warning
                binding?.let {
                    Snackbar
                            .make(it.root, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                            .setAction(R.string.common_launch) { view -> openAppSettings(view) }
                            .show()
                }
            }
        }
    }

    /**
     * An intent without a MIME type is an in-app launch carrying submit_content_type; one with a
     * MIME type is content shared from elsewhere. Dialogs are dismissed and channels refreshed
     * first in both cases.
     */
    open fun startNewSubmission(intent: Intent?) {
        if (intent == null) {
            showLongToast(R.string.share_fail)
            return
        }

        val startType = intent.type
        dismissDialogs()
        loadFeed(null)
        if (startType == null) {
            // Requires the submit_content_type extra; the non-null cast fails when it is absent.
            val type = intent.getSerializableExtra("submit_content_type") as SubmitContentType
            ensureZenvaRaHandler()?.selectType(type)
            val draftPost = SessionStore.getSubmitContentState()

            // Offers a stored draft when it has the same type, or when an IMAGE launch finds a
            // MULTIIMAGE draft, and the intent does not already carry saved attributes. For
            // example, a MULTIIMAGE draft plus an IMAGE launch shows the prompt.
            if (draftPost != null && (type == draftPost.contentType || (type == SubmitContentType.IMAGE && draftPost.contentType == SubmitContentType.MULTIIMAGE))
                    && intent.getSerializableExtra("submit_content_attributes") == null) {

                Analytics.builder()
                        .param("content_type", submitModel.contentType.label)
                        .track("ADV:Submit:inProgressPrompt:load")

                // Not cancelable and not closed by an outside touch, so the user must pick Discard
                // or Continue.
                val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(R.string.work_in_progress)
                        .setMessage(R.string.submit_has_draft)
                        .setCancelable(false)
                        .setNegativeButton(R.string.common_discard) { dialog, which -> onDiscardInProgressConfirmed(intent, type, dialog, which) }
                        .setPositiveButton(R.string.text_continue) { dialog, which -> onContinueSavedDraft(draftPost, intent, type, dialog, which) }
                        .create()

                draftDialog = dialog
                draftDialog?.setOnDismissListener { dlg -> onDraftDialogDismiss(dlg) }
                draftDialog?.let { dlg ->
                    dlg.setCanceledOnTouchOutside(false)
                    dlg.show()
                }
            } else {
                prepareContentModel(null, intent)
            }

            // Articles use single-item picking; for new link or image posts the keyboard is hidden
            // only when no draft exists.
            if (type == SubmitContentType.ARTICLE) {
                contentMode = MediaPickerMode.SINGLE
            } else if (draftPost == null && (type == SubmitContentType.LINK || type == SubmitContentType.IMAGE)) {
                hideKeyboard()
            }
        } else {
            if (startType.startsWith("text/")) {
                // The shared text is trimmed to its first "http" and parsed as a Uri; empty or
                // missing text leaves the model unprepared.
                val text = extractSharedText(intent)
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(text)) {
                    prepareContentModel(Uri.parse(text), intent)
                }
            } else if (startType.startsWith("image/")) {
                // Shared images and videos arrive as the EXTRA_STREAM Uri and are forwarded to the
                // picker flow.
                handlePickedContent(SubmitContentType.IMAGE, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            } else if (startType.startsWith("video/")) {
                handlePickedContent(SubmitContentType.VIDEO, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            } else {
                showLongToast(R.string.share_fail)
            }
        }

        // New submissions load settings without a feed; channel editing depends only on the user's
        // role.
        loadPublishSettings(null)
        submitModel.mCanEditChannels = !UserRole.isNonAdmin(configurationReader.userRole)
    }

    /**
     * Resets the model, then selects the type and forwards the URI; with no ZenvaRa manager, the
     * null-safe calls drop both.
     */
    fun handlePickedContent(type: SubmitContentType, imageUri: Uri?) {
        prepareContentModel(null)
        zenvaRaHandler?.selectType(type)
        imageUri?.let {
            zenvaRaHandler?.callbacks?.onUriReceived(it)
        }
    }

    /**
     * For text types, drops everything before the first "http", so "Look: http…" becomes "http…".
     * A text type without EXTRA_TEXT returns null, and a non-text type returns an empty string.
     */
    fun extractSharedText(intent: Intent): String? {
        val type = intent.type
        if (type != null && type.startsWith("text/")) {
            var text = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (text != null && text.contains("http")) {
                text = text.substring(text.indexOf("http"))
            }
            return text
        }
        return ""
    }

    fun loadFeed(feed: Feed?) {
        loadFeed(feed, true)
    }

    /**
     * Loads channels, then resolves the feed's channels on success; on failure it retries once on
     * the UI thread with retry set to false, so failures cannot loop.
     */
    private fun loadFeed(feed: Feed?, retry: Boolean) {
        channelManager.loadChannels({
            if (feed != null) {
                loadChannelsForFeed(feed)
            }
        }, {
            // retry once on the UI thread when channels could not be loaded
            if (retry) {
                UiUtils.runOnUiThread(activity) { loadFeed(feed, false) }
            }
        })
    }

    /**
     * Ids without a cached channel are skipped silently, so the selection may be shorter than
     * solsaRelIds.
     */
    fun loadChannelsForFeed(feed: Feed) {
        val resolvedChannels = ArrayList<SolsaRel>()
        for (id in feed.solsaRelIds) {
            channelManager.getChannelById(id)?.let { resolvedChannels.add(it) }
        }

        setSelectedChannels(resolvedChannels)
    }

    /**
     * With an empty channel cache it shows a toast instead, worded for topics when the
     * channels-to-topics flag is on. Otherwise it opens the picker with the current selection and
     * content type, and the result returns through handleActivityResult.
     */
    fun openChannelSelection() {
        ViewUtils.hideKeyboard(activity)

        if (channelManager.channels.isEmpty()) {
            if (cacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                showLongToast(R.string.topic_not_found)
            } else {
                showLongToast(R.string.channel_not_found)
            }
        } else {
            val openIntent = Intent(activity, ChannelsSelectionActivity::class.java)
            openIntent.putExtra("args", channelsModel)
            openIntent.putExtra("content_type", submitModel.contentType)
            activity.startActivityForResult(openIntent, REQUEST_SUBMIT_CHANNEL_SELECTION)
        }
    }

    /**
     * Replaces the selection rather than merging: it clears, adds, syncs channelsModel, then
     * refreshes the views. onModelChanged runs twice, once through refreshChannelsView and once
     * here.
     */
    fun setSelectedChannels(list: List<SolsaRel>) {
        submitModel.clearChannelSelection()
        submitModel.addChannels(list)
        channelsModel.channelIds = submitModel.channelIds

        refreshChannelsView()
        onModelChanged()
    }

    /**
     * With channels A and B in edit mode, the label shows the sent_to string, a space, then "A, B"
     * colored submit_post_active; with no channels it shows only the prefix string.
     */
    fun updateRecipientsText(model: SubmitContentState) {
        val label = binding?.recipientsText
        val recipientRes = if (model.mIsEdit) R.string.sent_to else R.string.send_to

        if (model.channelNames.isEmpty()) {
            label?.text = activity.getString(recipientRes)
        } else {
            val channels = org.apache.commons.lang3.StringUtils.join(model.channelNames, ", ")
            val recipient = activity.getString(recipientRes)
            val recipientText = SpannableStringBuilder(recipient)
            val channelText = SpannableStringBuilder(channels)
            val activeColor = activity.resources.getColor(R.color.submit_post_active)
            channelText.setSpan(ForegroundColorSpan(activeColor), 0, channelText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val text = TextUtils.concat(recipientText, " ", channelText) as Spanned
            label?.text = SpannableStringBuilder(text)
        }
    }

    fun refreshChannelsView() {
        binding?.mediaView?.setModel(submitModel)
        updateRecipientsText(submitModel)
        onModelChanged()
    }

    open fun onModelChanged() {}

    open fun onEditFeedLoaded(feed: Feed?) {}

    /**
     * Disposes the edit subscription, clears the channel subscriptions, and removes itself so the
     * activity no longer holds this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        disposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }

        if (!disposables.isDisposed()) {
            disposables.clear()
        }

        activity.lifecycle.removeObserver(this)
    }

    fun requireProfileName() {
        Analytics.track("ADV:Submit:Profile:prompt")
        Toast.makeText(activity, R.string.submit_no_first_last_name, Toast.LENGTH_LONG).show()
        activity.startActivityForResult(Intent(activity, ConfirmIdentityActivity::class.java),
                REQUEST_CONFIRM_PROFILE)
    }

    /**
     * When the user opted out of the private-profile warning, this queues a membership update with
     * privateProfileWarning set. A note without a border color takes the editor's selected color.
     * A missing profile name sends the user to confirm their identity; otherwise the stored draft
     * is cleared and the submission finishes.
     */
    fun onPostAction() {
        trackSubmitTap()

        if (SessionStore.isDontShowPrivateUserDialog()) {
            // Built around a single ProgramMembership in programMemberships and sent as JSON with
            // the profile and program ids from SessionStore.
            apiJobManagerHandler.jobManager.addJobInBackground(UpdateProgramMembershipJob(SessionStore.getProfileId(),
                    "", "ignore", JsonUtils.toJson(ProgramMembershipRequestResponse().apply {
                programMemberships.add(ProgramMembership().apply {
                    privateProfileWarning = true
                })
            }), SessionStore.getProgramId()))
        }

        if (submitModel.contentType == SubmitContentType.NOTE) {
            if (submitModel.borderColor == null) {
                submitModel.borderColor = binding?.mediaView?.selectedColor
            }
        }

        if (isProfileNameMissing()) {
            requireProfileName()
        } else {
            if (SessionStore.getSubmitContentState() != null) {
                stopInProgressSaver()
                SessionStore.saveSubmitDraft(null)
                EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS))
            }

            finishSubmission()
        }
    }

    /**
     * Only checked when name editing is enabled; then the result is hasFallbackNameValue, or false
     * when no user is cached.
     */
    fun isProfileNameMissing(): Boolean {
        val nameRequired = cacheManager.programDataCacheManager.isProfileEditNameEnabled
        if (nameRequired) {
            return cacheManager.userData?.profile?.hasFallbackNameValue() ?: false
        }

        return false
    }

    /**
     * Detaches the shared watcher from both fields and does not reattach it here. The description
     * gets no length filters; the title is multi-line, limited to 2 lines and 150 characters.
     */
    fun configureTextInputs() {
        val titleView = binding?.mediaView?.title
        val bodyView = binding?.mediaView?.description

        bodyView?.removeTextChangedListener(textWatcher)
        titleView?.removeTextChangedListener(textWatcher)

        bodyView?.let {
            it.filters = arrayOf()
            it.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }

        titleView?.let {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            it.maxLines = 2
            it.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            it.filters = arrayOf(InputFilter.LengthFilter(150))
        }
    }

    fun trackSubmitTap() {
        Analytics.builder().param("type", submitModel.contentType.label)
                .track("ADV:Submit:Submit:tap")
    }

    /**
     * From API 24 (N) it uses compact mode, and older versions use the legacy call. Newlines are
     * removed, so "<p>Hi</p>" gives "Hi"; any RuntimeException while parsing gives an empty
     * string.
     */
    fun stripHtml(str: String): String {
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT).toString()
            else
                Html.fromHtml(str).toString()).replace("\n", "")
        } catch (e: RuntimeException) {
            ""
        }
    }

    open fun onInitZenvaRa() {}

    /**
     * Lazily builds the manager; while it is null, every call runs the subclass hook again, and it
     * returns null until the hook sets zenvaRaProcessor.
     */
    fun ensureZenvaRaHandler(): ZenvaRaManager? {
        if (zenvaRaHandler == null) {
            onInitZenvaRa()
            if (this::zenvaRaProcessor.isInitialized) {
                zenvaRaHandler = ZenvaRaManager(activity, zenvaRaProcessor)
            }
        }
        return zenvaRaHandler
    }

    /**
     * SRC mode replaces the button background's pixels with the chosen color, while isEnabled
     * blocks taps when the button is inactive.
     */
    fun setPostButtonActive(active: Boolean) {
        val postButtonColor = activity.resources.getColor(if (active) R.color.submit_post_active
        else R.color.submit_post_inactive)
        binding?.postButton?.isEnabled = active
        binding?.postButton?.background?.setColorFilter(postButtonColor, PorterDuff.Mode.SRC)
    }

    /**
     * Resolves each URI through FileUtils and keeps only those backed by an existing file. When
     * none remain, it emits NoSuchElementException. Otherwise it has the media scanner index the
     * files and runs the query from the scan callback.
     */
    fun queryMediaUris(context: Context?, contentUris: List<Uri>) : io.reactivex.rxjava3.core.Single<Cursor> {
        return io.reactivex.rxjava3.core.Single.create<Cursor> { emitter ->

            val resolvedUris = contentUris.map { contentUri ->
                FileUtils.resolveUri(contentUri, context)
            }.filter {  resolvedUri ->
                val resolvedPath = resolvedUri.path
                resolvedPath != null && File(resolvedPath).exists()
            }

            if (resolvedUris.isNotEmpty()) {
                val resolvedFilePaths = resolvedUris.map { resolvedUri ->
                    File(resolvedUri.path).toString()
                }.toTypedArray()

                // The scanner calls back once per scanned path, so queryMediaCursor may run
                // several times for one Single.
                MediaScannerConnection.scanFile(
                        context,
                        resolvedFilePaths,
                        null
                ) { path, uri -> queryMediaCursor(resolvedUris, context, emitter, path, uri) }
            } else {
                emitter.onError(NoSuchElementException())
            }
        }
    }

    private fun queryMediaCursor(resolvedUris: List<Uri>, context: Context?, emitter: io.reactivex.rxjava3.core.SingleEmitter<Cursor>, path: String?, uri: Uri?) {
        // After the first onSuccess or onError the emitter is disposed, so later scan callbacks,
        // or a subscriber that has gone, return here without querying.
        if (emitter.isDisposed) {
            return
        }
        // use selection set to limit results to the files
        // we're interested in
        val selectionKey = if (NetworkUtils.isScopedStorage()) {
            MediaStore.MediaColumns.DISPLAY_NAME
        } else {
            MediaStore.MediaColumns.DATA
        }
        val selectionVals = (if (NetworkUtils.isScopedStorage()) {
            resolvedUris.map { contentUri -> contentUri.lastPathSegment }
        } else {
            resolvedUris.map { contentUri -> contentUri.path }
        }).toTypedArray()

        // Builds one placeholder per URI; for three URIs "key in (?, ?, ?, " loses its last two
        // characters to become "key in (?, ?, ?)".
        var selectionFormat = "${selectionKey} in ("
        resolvedUris.forEach { selectionFormat += "?, " }
        val selection = "${selectionFormat.substring(0, selectionFormat.length - 2)})"

        // Queries only the images collection and returns the id, MIME type and size of the
        // matching rows.
        val cursor = context?.contentResolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE),
                selection,
                selectionVals,
                null
        )

        // A non-empty cursor goes to the subscriber still open, so the subscriber must close it;
        // an empty cursor is closed here before the error is emitted.
        if (cursor != null && cursor.moveToFirst()) {
            emitter.onSuccess(cursor)
        } else {
            cursor?.close()
            emitter.onError(NoSuchElementException())
        }
    }
}
