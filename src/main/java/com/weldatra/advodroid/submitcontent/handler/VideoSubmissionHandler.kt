/*
 * Drives the video branch of the content submission screen. It builds the shared submitModel from
 * a picked file URI or from attributes passed in the launching intent, and enables the post button
 * once a local video path or a remote background image is present. Picking starts in
 * onPermissionGranted, which shows a bottom-sheet picker after the storage permission check;
 * camera and folder tiles go to the media-pick handler, and the callback set up in onInitZenvaRa
 * sends the chosen URI back into prepareContentModel. finishSubmission queues a background upload
 * when a local path exists and then closes the activity.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.cgdb.android.googleplay.R
import app.databinding.SubmitContentBinding2
import submission.ToastUtils
import submission.ViewUtils
import java.util.UUID
import analytics.Analytics
import app.image.ImageLoader
import app.imageupload.UploadVideoJob
import picker.ContentPicker
import picker.ContentPickerSheet
import app.zenvara.MediaPickCallback
import app.feature.DateFormatter
import app.feature.EventThrottle
import app.feature.FileUtils
import app.feature.NetworkUtils

class VideoSubmissionHandler(activity: SubmitContentActivity, binding: SubmitContentBinding2?) :
    BaseSubmissionHandler(activity, binding) {

    /**
     * Built on the first call to onPermissionGranted and reused afterwards, so later calls only
     * show it again.
     */
    private var picker: ContentPickerSheet? = null

    override fun onEditFeedLoaded(feed: Feed?) {
        // Resets the model with no URI and clears the media view. With a feed, it copies the
        // background image and sets linkUrl to a localized string that holds the feed's update
        // date in "d MMM" form, such as "5 Mar".
        prepareContentModel(null)
        binding?.mediaView?.clearContent()
        if (feed != null) {
            submitModel.backgroundImageUrl = feed.backgroundImageUrl
            submitModel.linkUrl = activity.getString(
                R.string.submission_video_from,
                DateFormatter.formatParsed(feed.updatedAt, "d MMM")
            )
        }
    }

    public override fun prepareContentModel(uri: Uri?, intent: Intent?) {
        // Order matters. Defaults and resetMedia run first, then the local file path is added and
        // the content type is set. Intent attributes then replace submitModel as a whole, so the
        // path and type set earlier are dropped when attributes are present.
        configureTextInputs()
        submitModel.altText = activity.getString(R.string.edittext_description_hint)
        submitModel.subtitle = activity.getString(R.string.edittext_title_hint)
        submitModel.resetMedia()
        val file = FileUtils.getFile(uri)
        // A URI that does not resolve to an existing file adds no path, so the post button stays
        // off unless a remote image is in use.
        if (file != null && file.exists()) {
            submitModel.imagePaths.add(file.path)
        }
        submitModel.contentType = SubmissionType.VIDEO
        if (intent != null) {
            val attrs =
                intent.getSerializableExtra("submit_content_attributes") as Attributes?
            if (attrs != null) {
                submitModel = attrs.submitContentViewModel
                binding?.mediaView?.title?.setText(attrs.submitContentViewModel.title)
                binding?.mediaView?.description?.setText(attrs.submitContentViewModel.description)
                submitModel.backgroundImageUrl = attrs.backgroundImageUrl
            }
        }
        refreshChannelsView()
        // With useRemoteImage set, the button needs a non-null backgroundImageUrl; otherwise it
        // needs at least one local path.
        setPostButtonActive(
            if (submitModel.useRemoteImage) submitModel.backgroundImageUrl != null else submitModel.imagePaths.isNotEmpty()
        )
    }

    public override fun onModelChanged() {
        setPostButtonActive(
            if (submitModel.useRemoteImage) submitModel.backgroundImageUrl != null else submitModel.imagePaths.isNotEmpty()
        )
    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()

        // dismiss keyboard if needed
        ViewUtils.hideKeyboard(activity)
        // Without storage permission, it requests permission and returns before any picker is
        // built or shown.
        if (!hasStoragePermission()) {
            checkStoragePermission(SubmissionType.VIDEO)
            return
        }
        if (picker == null) {
            picker = ContentPickerSheet.Builder(activity)
                .maxSelection(100)
                .showCamera(true)
                .showFolder(true)
                .cameraIcon(R.drawable.video_selector)
                .folderIcon(R.drawable.folder_small)
                .itemBackground(R.color.content_picker_item_bg)
                .textSpacing(R.dimen.bottomsheet_grid_text_spacing)
                .padding(
                    R.dimen.bottomsheet_grid_text_spacing,
                    R.dimen.bottomsheet_grid_text_spacing,
                    R.dimen.bottomsheet_grid_text_spacing,
                    R.dimen.bottomsheet_grid_text_spacing
                )
                .onImageLoaded { imageView, uri, _ ->
                    if (imageView == null) return@onImageLoaded

                    ImageLoader.load(imageView, uri.toString())
                }
                .onTileSelected { tile ->
                    if (!eventQueue.shouldFire(EventThrottle.eventOne)) return@onTileSelected
                    // Taps that eventQueue.shouldFire rejects are ignored. Accepted taps dismiss
                    // the sheet before they are routed.
                    binding?.bottomSheet?.dismissSheet()

                    if (tile.isCamera) {
                        zenvaRaHandler?.pickVideoFromCamera()
                    } else if (tile.isFolder) {
                        zenvaRaHandler?.pickVideoFromLibrary()
                    } else if (tile.isItem) {
                        // A gallery item skips the handler and goes straight to the callback's
                        // onUriReceived, the same path that picker results take.
                        zenvaRaProcessor.onUriReceived(tile.item)
                    }
                }
                .title(
                    activity.resources.getString(R.string.select_video_to_upload)
                )
                .attachTo(binding?.bottomSheet)
                .columnCount(5)
        }
        picker?.show()
    }

    public override fun hideKeyboard() {
        super.hideKeyboard()
        // Also reopens the picker flow through onPermissionGranted. The change-tap event is logged
        // only when a video is already selected.
        onPermissionGranted()
        if (submitModel.imagePaths.isNotEmpty()) {
            Analytics.trackEvent("ADV:Submit:AddVideo:Change:tap")
        }
    }

    /**
     * In Kotlin, && binds tighter than ||. The picker reopens when a trim result returns code
     * 8765, or when a pick or capture is cancelled. All other results go to the base class.
     */
    public override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Show the picker again for these request/result pairs
        if (requestCode == ContentPicker.REQUEST_TRIM_VIDEO
            && resultCode == 8765
            || (requestCode == ContentPicker.REQUEST_PICK_VIDEO || requestCode == ContentPicker.REQUEST_CAPTURE_VIDEO)
            && resultCode == Activity.RESULT_CANCELED
        ) {
            onPermissionGranted()
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun saveInProgressDraft() {
        // Copies the on-screen text into the model so the base class saves the current title and
        // description.
        submitModel.description = binding?.mediaView?.description?.text.toString()
        submitModel.title = binding?.mediaView?.title?.text.toString()
        super.saveInProgressDraft()
    }

    /**
     * Returns true when any title or description text is present. Otherwise it returns false only
     * when there are no local paths and no selected channels.
     */
    public override fun hasUnsavedChanges(): Boolean {
        binding?.mediaView?.let {
            if (!it.description?.text.isNullOrBlank()) return true
            if (!it.title?.text.isNullOrBlank()) return true
        }

        if (submitModel.imagePaths.isEmpty()) {
            if (submitModel.channelIds.isEmpty()) {
                return false
            }
        }

        return true
    }

    override fun finishSubmission() {
        // Nothing is uploaded without a local path, but the activity finishes either way. Each job
        // gets a fresh random UUID string.
        if (submitModel.imagePaths.isNotEmpty()) {
            apiJobManagerHandler.jobManager.addJobInBackground(
                UploadVideoJob(
                    submitModel.toModel(),
                    null,
                    UUID.randomUUID().toString(),
                    false
                )
            )
        }
        activity.finish()
    }

    override fun onInitZenvaRa() {
        // Every launch checks the network first, and a cancelled pick does nothing. A null URI
        // shows the handler's error message as a toast, if a handler exists.
        zenvaRaProcessor = object : MediaPickCallback {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                NetworkUtils.checkNetwork()
                activity.startActivityForResult(intent, requestCode)
            }

            override fun onCancelled() {

            }

            override fun onUriReceived(uri: Uri?) {
                if (uri != null) {
                    prepareContentModel(uri)
                } else {
                    zenvaRaHandler?.let { ToastUtils.show(it.errorMessageRes) }
                }
            }
        }
    }
}
