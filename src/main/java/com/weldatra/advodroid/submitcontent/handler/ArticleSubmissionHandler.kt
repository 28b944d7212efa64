/*
 * Drives the article form of the submission screen: it fills the submission model from an optional
 * image URI and restored intent attributes, binds a rich-text web view and a title field to that
 * model, and enables posting only when both hold text. Tapping the body opens a separate editor
 * activity under request code 3452, whose result brings back HTML and comma-joined path pairs.
 * Restored pairs whose first part is not a remote URL are queued for upload, and onEvent rewrites
 * the body as upload events arrive. Images are chosen through a media picker fragment or picker
 * result intents handled in handleActivityResult.
 */
package com.weldatra.advodroid.submitcontent.handler

import com.android.volley.VolleyError
import analytics.Analytics
import common.MediaFilter
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.util.Pair
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.fragment.app.FragmentTransaction
import capture.MatisseConfig
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.mediaPicker.MimeType
import com.weldatra.advodroid.mediaPicker.internal.entity.Album
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.submitcontent.ActivityEditArticle
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.cgdb.android.googleplay.R
import app.zenvara.MediaPickCallback
import app.databinding.SubmitContentBinding2
import glide.ImageEngine
import api.ApiErrorHandler
import api.ApiErrorResponse
import json.JsonUtils
import media.MediaPathHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import app.imageupload.UploadSubmissionJob
import media.MediaPickerFragment
import network.ApiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.ContentPicker
import picker.MediaPicker
import media.MediaPickerMode
import app.core.SessionStore
import text.TextChecks
import submission.AuthDialogHelper
import submission.ToastUtils
import submission.ViewUtils
import app.feature.DateFormatter
import app.feature.EventThrottle
import app.feature.FileUtils
import app.feature.NetworkUtils

/**
 * Article variant of the base submission handler that also listens for media picker selections.
 */
internal class ArticleSubmissionHandler(activity: SubmitContentActivity, submitContentBinding: SubmitContentBinding2?) :
    BaseSubmissionHandler(activity, submitContentBinding), MediaPickerFragment.MediaPickerListener {

    /**
     * Same binding the base class receives; every use is null-guarded because the binding itself
     * may be null.
     */
    private val submissionView: SubmitContentBinding2? = submitContentBinding
    private var mediaPickerFragment: MediaPickerFragment? = null
    /**
     * Counts handled upload events; compared with imagePaths.size to know when every queued upload
     * has reported back.
     */
    private var uploadedCount: Int = 0

    /**
     * Resets the model with no image, then, for an edited feed, locks the model if the feed has no
     * background image, or reuses that image with a caption dated in "d MMM" form, such as "5
     * Mar".
     */
    override fun onEditFeedLoaded(feed: Feed?) {
        prepareContentModel(null)
        feed?.let { feedData ->
            richTextView?.setHint("")

            // Restoring the body is deferred until the editor page reports it has loaded.
            richTextView?.setOnPageLoadedListener { restoreFeedBody(feedData, this) }
            submissionView?.mediaView?.clearContent()

            if (TextChecks.isEmpty(feedData.backgroundImageUrl))
                submitModel.locked = true
            else {
                submitModel.backgroundImageUrl = feedData.backgroundImageUrl
                submitModel.caption =
                    activity.getString(R.string.submission_image_from, DateFormatter.formatParsed(feedData.updatedAt, "d MMM"))
            }
        }
    }

    /**
     * Sets default hints and the ARTICLE type, then lets serialized attributes from the intent
     * replace the whole model, so the defaults only survive when no attributes are passed.
     */
    override fun prepareContentModel(imageUri: Uri?, data: Intent?) {
        launchMediaPicker(MediaPickerMode.SINGLE)
        submitModel.altText = activity.getString(R.string.edittext_description_hint)
        // Cleared first so repeated calls do not pile up paths from earlier images.
        submitModel.imagePaths.clear()
        FileUtils.fileFromUri(imageUri)?.let { submitModel.imagePaths.add(it.path) }
        submitModel.subtitle = activity.getString(R.string.edittext_title_hint_required)
        submitModel.setContentType(SubmitContentType.ARTICLE)

        val attributes = data?.getSerializableExtra("submit_content_attributes") as Attributes?

        attributes?.let {
            submitModel = it.submitContentViewModel

            submissionView?.mediaView?.getTitle()?.setText(attributes.submitContentViewModel.title)

            if (!submitModel.channelPairs.isNullOrEmpty()) {
                // Registered before the upload job is queued so no upload event is missed.
                EventBus.getDefault().register(this@ArticleSubmissionHandler)
                activity.showProgress(true)
                // Collect the local media that still has to be uploaded
                disposables.add(Single.create<ArrayList<String>> { emiter: SingleEmitter<ArrayList<String>> ->
                    for (channelPair in submitModel.channelPairs) {
                        // Only pairs whose first part is not a remote URL contribute their second
                        // part as a local path; for example, two pairs where only one starts with
                        // a remote URL add just one path.
                        if (!MediaPathHelper.isRemoteUrl(channelPair.first))
                            submitModel.imagePaths.add(
                                channelPair.second
                            )
                    }
                    emiter.onSuccess(submitModel.imagePaths)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { imageUrls ->
                            if (imageUrls.isNotEmpty())
                                // Progress stays shown while the job runs; onEvent hides it once
                                // the count of handled events reaches imagePaths.size.
                                apiJobManagerHandler.jobManager
                                    .addJobInBackground(UploadSubmissionJob(submitModel.toModel(), UUID.randomUUID().toString()))
                            else
                                activity.showProgress(false)
                        }
                    ))
            }

            // The restored description is also applied only after the page has loaded.
            if (!submitModel.description.isNullOrBlank())
                richTextView?.setOnPageLoadedListener {
                    richTextView?.setText(attributes.submitContentViewModel.description)
                }
        }

        richTextView?.setHint(if (submitModel.useRemoteImage) "" else activity.getString(R.string.submission_write_your_article))
        // Every body edit is stored as HTML in the model and re-checks whether posting is allowed.
        richTextView?.setOnTextChangeListener { d: String? ->
            submitModel.description = d
            onModelChanged()
        }

        // The title is a single-line field capped at 150 characters whose IME action moves to the
        // next field.
        val mediaView = if (submissionView == null || submissionView.mediaView == null) null else submissionView.mediaView.getTitle()
        if (mediaView != null) {
            mediaView.maxLines = 1
            mediaView.imeOptions = EditorInfo.IME_ACTION_NEXT
            mediaView.inputType = InputType.TYPE_CLASS_TEXT
            mediaView.addTextChangedListener(textWatcher)
            mediaView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
        }
        (richTextView as WebView?)?.setOnClickListener { openEditor() }
        // Both click and focus open the editor; the throttle in openEditor keeps one gesture from
        // starting it twice.
        richTextView?.setFocusChangeListener { _, hasFocus -> if (hasFocus) openEditor() }

        configureTextInputs()
    }

    /**
     * Posting is enabled only when the body HTML and the title are both non-empty.
     */
    override fun onModelChanged() {
        val text =
            if (submissionView == null || submissionView.mediaView == null || submissionView.mediaView.getTitle() == null) null else submissionView.mediaView.getTitle()
                .text
        setPostButtonActive(TextChecks.isNotEmpty(richTextView?.getHtml()) && TextChecks.isNotEmpty(text))
    }

    /**
     * Fetches the full feed behind a non-cancelable progress dialog and puts its body into the web
     * view.
     */
    private fun loadFeed(feedId: String?) {
        val progress = ProgressDialog(activity)
        progress.setCancelable(false)
        progress.setMessage(activity.resources.getString(R.string.awaiting_awesomeness))
        progress.show()
        submitContentService.fetchFeed(
            activity, feedId,
            { feedData ->
                var body = feedData.attributes.body
                // Single quotes become "&#39;" before the text reaches the web view, so "it's" is
                // set as "it&#39;s".
                if (TextChecks.isNotEmpty(body)) body = body.replace("'", "&#39;")
                richTextView?.setText(body)
                progress.cancel()
            },
            object : ApiErrorHandler() {
                override fun onNoConnection(e: ApiErrorResponse) {
                    super.onNoConnection(e)
                    AuthDialogHelper.showNoConnectionDialog(activity, true)
                }

                override fun onTimeout(e: ApiErrorResponse) {
                    super.onTimeout(e)
                    // A retry runs the whole load again, including a new progress dialog.
                    AuthDialogHelper.showRetryDialog(activity) { loadFeed(feedId) }
                }

                override fun onError(error: VolleyError) {
                    super.onError(error)
                    progress.dismiss()
                    richTextView?.setHint(activity.getString(R.string.article_edit_error))
                }
            })
    }

    /**
     * Configures the picker for a single still image, with no camera capture, thumbnails at 0.85
     * scale and previews off.
     */
    fun launchMediaPicker(contentMode: MediaPickerMode) {
        MediaPicker.from(activity)
            .choose(MimeType.ofImage(), false)
            .countable(false)
            .capture(false)
            .captureStrategy(MatisseConfig(true, "com.zhihu.matisse.sample.fileprovider", "test"))
            .maxSelectable(1)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(ImageEngine())
            .showPreview(false)
            .showSingleMediaType(true)
            .originalEnable(true)
            .autoHideToolbarOnSingleTap(true)
            .autoPlay(false)
            .addFilter(MediaFilter())
    }

    /**
     * Throttled; when the model uses a remote image and the device is offline, it shows an error
     * instead of launching the editor.
     */
    private fun openEditor() {
        if (!EventThrottle.instance.shouldFire(EventThrottle.eventOne)) return
        if (submitModel.useRemoteImage && !NetworkUtils.isNetworkAvailable(activity, false, false)) {
            richTextView?.setHint(activity.getString(R.string.article_edit_error))
            ViewUtils.showNoConnectionMessage(activity, false)
            return
        }
        val intent = Intent(activity, ActivityEditArticle::class.java)
        // The model is passed as JSON along with the current HTML; 3452 is the request code
        // handleActivityResult matches for the edited result.
        intent.putExtra("extra_submission_model", JsonUtils.toJson(submitModel))
        intent.putExtra("extra_html", richTextView?.getHtml())
        activity.startActivityForResult(intent, 3452)
    }

    /**
     * With no selection in the attachment helper, the current image files are deleted and the list
     * emptied; otherwise paths and image models are replaced by the helper's selection.
     */
    fun clearSelection() {
        submitModel.caption = ""
        if (attachmentHelper.isEmpty) {
            FileUtils.deleteFiles(submitModel.imagePaths)
            submitModel.imagePaths.clear()
        } else {
            submitModel.imagePaths.clear()
            submitModel.imagePaths.addAll(attachmentHelper.selectedPaths)
            submitModel.imageModels.clear()
            submitModel.imageModels.addAll(attachmentHelper.selectedImageModels)
        }
        configureTextInputs()
    }

    fun showMediaPicker() {
        val currentProgram: Program? = cacheManager.getProgramById(SessionStore.getCurrentProgramId())
        // The effects camera is offered only when the current program enables image effects and
        // the model's content type is IMAGE or MULTIIMAGE.
        val enableEffectsCamera =
            (currentProgram?.imageEffectsEnabled == true && (submitModel.contentType == SubmitContentType.IMAGE || submitModel.contentType == SubmitContentType.MULTIIMAGE))
        attachmentHelper.setEffectsCameraEnabled(enableEffectsCamera)
        attachmentHelper.setPreviewEnabled(true)
        val args = attachmentHelper.toBundle()
        args.putParcelable("extra_album", Album(Album.ALL_ID, null, "All", 1L))
        mediaPickerFragment = MediaPickerFragment.newInstance(args).setListener(this)
        mediaPickerFragment?.let {
            val ft: FragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction()
            // The fragment is added without a container view, starting from the "All" album set in
            // the arguments.
            ft.add(it, null)
            ft.commit()
        }
    }

    /**
     * Closes the picker, hands the chosen items to the attachment helper, then syncs the model
     * paths from it.
     */
    override fun onItemsSelected(items: List<Item>?) {
        mediaPickerFragment?.dismiss()
        items?.let { attachmentHelper.setItems(it as ArrayList<Item>, 1) }
        clearSelection()
    }

    override fun onPermissionGranted() {
        ViewUtils.hideKeyboard(activity)
        // Storage permission is still checked here; when it is missing it is requested for IMAGE
        // content and the picker is not opened.
        if (!hasStoragePermission()) {
            checkStoragePermission(SubmitContentType.IMAGE)
            return
        }
        launchMediaPicker(MediaPickerMode.SINGLE)
        showMediaPicker()
    }

    /**
     * Handles only events whose cancelled flag is set; each one updates the first matching pair
     * and counts toward finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadingContentEvent) {
        if (!event.cancelled) return
        for (channelPair in submitModel.channelPairs) {
            // null-safe comparison with the uploaded media path
            if ((channelPair.second as CharSequence?).contentEquals(event.mediaPath)) {
                // Every occurrence of the pair's first part in the description is replaced with
                // the thumbnail URL, or removed when that URL is null.
                richTextView?.setText(
                    submitModel.description.replace(
                        channelPair.first,
                        event.thumbnailUrl ?: "", false
                    )
                )
                // The updated pair goes back at the same index so the list order is kept.
                val index = submitModel.channelPairs.indexOf(channelPair)
                submitModel.channelPairs.remove(channelPair)
                submitModel.channelPairs.add(
                    index,
                    Pair(event.thumbnailUrl, event.mediaPath)
                )
                break
            }
        }
        // Incremented even when no pair matched, so any handled event moves toward unregistering.
        uploadedCount++
        if (submitModel.imagePaths.size == uploadedCount) {
            EventBus.getDefault().unregister(this@ArticleSubmissionHandler)
            activity.showProgress(false)
        }
    }

    /**
     * Besides hiding the keyboard, this starts the add-image flow: single mode, an analytics
     * event, then the permission-gated picker.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        contentMode = MediaPickerMode.SINGLE
        Analytics.trackEvent("ADV:Submit:AddArticle:AddImage:tap")
        onPermissionGranted()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picker result is applied only when it is OK and carries the apply flag set to true.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("extra_result_apply", false)) {
                MediaPicker.obtainResult(attachmentHelper, data)
                clearSelection()
            }
        } else if (requestCode == ContentPicker.REQUEST_CROP_IMAGE && resultCode == 8761) {
            onPermissionGranted()
        } else if (requestCode == ContentPicker.REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_CANCELED) {
            onPermissionGranted()
        } else if (requestCode == 3452 && resultCode == Activity.RESULT_OK) {
            richTextView?.setText(data?.getStringExtra("extra_html"))
            // Each entry is split at its first comma, so "a,b" becomes the pair ("a","b"); with no
            // comma both parts fall back to the empty default.
            data?.getStringArrayListExtra("extra_submission_pathes")?.forEach {
                submitModel.channelPairs.add(
                    Pair.create(
                        it.substringBefore(",", ""), it.substringAfter(",", "")
                    )
                )
            }
            richTextView?.setText(data?.getStringExtra("extra_html"))
        } else if (requestCode == ContentPicker.REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_CANCELED) {
            onPermissionGranted()
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Copies the current HTML into the model before the base class saves the draft.
     */
    override fun saveInProgressDraft() {
        submitModel.description = richTextView?.getHtml()
        super.saveInProgressDraft()
    }

    /**
     * Any body text, title text, image path or channel id counts as unsaved work.
     */
    override fun hasUnsavedChanges(): Boolean {
        return !richTextView?.getHtml().isNullOrBlank() ||
                !submissionView?.mediaView?.getTitle()?.text.isNullOrBlank() ||
                submitModel.imagePaths.isNotEmpty() ||
                submitModel.channelIds.isNotEmpty()
    }

    /**
     * Registers a callback that builds the model from a received image URI, or shows the handler's
     * error message when none arrives.
     */
    override fun onInitZenvaRa() {
        zenvaRaProcessor = (object : MediaPickCallback {
            override fun onUriReceived(imageUri: Uri?) {
                if (imageUri != null) {
                    prepareContentModel(imageUri)
                } else {
                    zenvaRaHandler?.let { ToastUtils.show(it.errorMessageRes) }
                }
            }

            override fun startActivityForResult(intent: Intent, resultCode: Int) {
                // Marks the coming activity launch as external before starting it.
                NetworkUtils.markExternalLaunch()
                activity.startActivityForResult(intent, resultCode)
            }

            override fun onCancelled() {
            }
        }
        )
    }

    companion object {
        /**
         * Shows the feed's own body at once when present, then always fetches the full feed by id,
         * which replaces it.
         */
        private fun restoreFeedBody(feedData: Feed, obj: ArticleSubmissionHandler) {
            if (TextChecks.isNotEmpty(feedData.attributes.body)) obj.richTextView?.setText(feedData.attributes.body)
            obj.loadFeed(feedData.id)
        }
    }
}
