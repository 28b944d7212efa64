/*
 * Manages image and multi-image submissions on the submit-content screen. It opens a media picker
 * fragment and gathers the picked or restored images into attachmentHelper. It then copies that
 * selection into submitModel's imagePaths and imageModels and enables or disables the post button.
 * Control runs from onPermissionGranted to openMediaPicker and then showAlbumFragment. Results
 * come back through onItemsSelected, handleActivityResult or the MediaPickCallback, and each path
 * ends in refreshSelection or prepareContentModel, which both finish with onModelChanged.
 * submitModel, contentMode and attachmentHelper are shared by all these steps, and
 * finishSubmission queues the upload.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import app.databinding.SubmitContentBinding2
import app.stickers.StickerRepository
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.mediaPicker.MimeType
import com.weldatra.advodroid.mediaPicker.internal.entity.Album
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.cgdb.android.googleplay.R
import capture.MatisseConfig
import analytics.Analytics
import common.MediaFilter
import app.zenvara.MediaPickCallback
import glide.ImageEngine
import java.io.File
import java.util.UUID
import app.imageupload.ImageUploadJob2
import images.ImageModel
import picker.ContentPicker
import picker.MediaPicker
import org.reactivestreams.Publisher
import media.MediaPickerMode
import media.MediaPickerFragment
import app.core.SessionStore
import app.feature.DateFormatter
import app.feature.FileUtils
import app.feature.NetworkUtils
import submission.ToastUtils
import submission.ViewUtils

class ImageSubmissionHandler(private val submitActivity: SubmitContentActivity, private val mediaBinding: SubmitContentBinding2?) : BaseSubmissionHandler(submitActivity, mediaBinding), MediaPickerFragment.MediaPickerListener {

    /**
     * Set by showAlbumFragment and kept so that onItemsSelected can dismiss the fragment; it stays
     * null until a picker has been shown.
     */
    private var mediaPickerFragment: MediaPickerFragment? = null



    /**
     * Builds the pick callback and stores it in zenvaRaProcessor through also; that field is the
     * only reference to the object.
     */
    override fun onInitZenvaRa() {
        object : MediaPickCallback {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                // The connectivity check runs before every launch that goes through this callback.
                NetworkUtils.checkConnected()
                activity.startActivityForResult(intent, requestCode)
            }

            override fun onUriReceived(uri: Uri?) {
                if (uri != null) {
                    // In multi-image mode the Uri is appended through loadSelectedUris, which
                    // reopens the album fragment afterwards; otherwise prepareContentModel
                    // rebuilds the model as a single-image submission.
                    if (submitModel.contentType === SubmissionType.MULTIIMAGE) {
                        loadSelectedUris(listOf(uri), true)
                    } else {
                        prepareContentModel(uri)
                    }
                } else {
                    // A null Uri shows the handler's error message, but only when zenvaRaHandler
                    // is set.
                    zenvaRaHandler?.let { handler ->
                        ToastUtils.showToast(handler.errorMessageRes)
                    }
                }
            }

            override fun onCancelled() {}
        }.also { zenvaRaProcessor = it }
    }

    @SuppressLint("CheckResult")
    override fun prepareContentModel(uri: Uri?, bundle: Intent?) {
        configureTextInputs()
        submitModel.altText = submitActivity.getString(R.string.edittext_description_hint)
        submitModel.subtitle = submitActivity.getString(R.string.edittext_title_hint)
        submitModel.resetMedia()
        val file = FileUtils.getFileFromUri(uri)
        // When no file is resolved, no path is added, so with useRemoteImage false onModelChanged
        // leaves the post button inactive.
        file?.also {
            submitModel.imagePaths.add(it.path)
        }
        submitModel.setContentType(SubmissionType.IMAGE)

        // The attachment callback is detached only when a Uri arrived while attachments were
        // already selected.
        if (uri != null && !attachmentHelper.isEmpty) {
            attachmentHelper.setCallback(null)
        }

        bundle?.also {
            val contentAttributes = it.getSerializableExtra("submit_content_attributes") as Attributes?
            contentAttributes?.also { attributes ->
                val submitModel = attributes.submitContentViewModel
                // This replaces the whole model, so the alt text, subtitle, path and content type
                // set above give way to the restored model's values.
                this.submitModel = submitModel
                mediaBinding?.mediaView?.title?.setText(attributes.submitContentViewModel.title)
                mediaBinding?.mediaView?.description?.setText(attributes.submitContentViewModel.description)
                val imageModels = attributes.submitContentViewModel.imageModels
                if (imageModels != null && !imageModels.isEmpty()) {
                    // Without a subscribeOn, collectValidItems runs on the subscribing thread.
                    // Items whose files still exist are passed to handleSelectedUris.
                    disposables.add(io.reactivex.rxjava3.core.Single.create<List<Item>> { emitter -> collectValidItems(imageModels, emitter) }.subscribe { uris -> handleSelectedUris(uris) })
                }
            }
        }
        // Both the plain and the restored branches end by refreshing channels and recomputing the
        // post button.
        refreshChannelsView()
        onModelChanged()
    }

    override fun onModelChanged() {
        when (submitModel.contentType) {
            // Remote images need a non-null backgroundImageUrl, while local ones need at least one
            // path. For example, useRemoteImage false with imagePaths ["a"] makes the button
            // active.
            SubmissionType.IMAGE -> setPostButtonActive(if (submitModel.useRemoteImage) submitModel.backgroundImageUrl != null else submitModel.imagePaths.size > 0)
            // The multi-image rule matches the single-image one, and every other content type
            // keeps the button disabled.
            SubmissionType.MULTIIMAGE -> setPostButtonActive(if (submitModel.useRemoteImage) submitModel.backgroundImageUrl != null else submitModel.imagePaths != null && !submitModel.imagePaths.isEmpty())
            else -> setPostButtonActive(false)
        }
    }

    fun clearSelectedPaths() {
        // Deletes the files behind the current paths; refreshSelection clears the list itself
        // right after calling this.
        FileUtils.deleteFiles(submitModel.imagePaths)
    }

    public fun openMediaPicker(mediaPickerMode: MediaPickerMode) {
        // Switching mode detaches the attachment callback and re-syncs the model before the picker
        // is configured.
        if (contentMode !== mediaPickerMode) {
            attachmentHelper.setCallback(null)
            contentMode = mediaPickerMode
            refreshSelection()
        }
        // The selection limit is 10 in MULTI mode and 1 otherwise, and singleSelection is true for
        // any mode other than MULTI.
        MediaPicker.from(submitActivity)
            .choose(MimeType.ofImage(), false)
            .singleSelection(mediaPickerMode !== MediaPickerMode.MULTI)
            .capture(false)
            .captureStrategy(MatisseConfig(true, "com.zhihu.matisse.sample.fileprovider", "test"))
            .maxSelectable(if (mediaPickerMode === MediaPickerMode.MULTI) 10 else 1)
            .columnCount(1)
            .thumbnailScale(0.85f)
            .imageEngine(ImageEngine())
            .showSingleMediaType(false)
            .autoHideToolbarOnSingleTap(true)
            .countable(true)
            .originalEnable(true)
            .showSingleMediaType(submitModel.contentType === SubmissionType.IMAGE || submitModel.contentType === SubmissionType.MULTIIMAGE)
            .addFilter(MediaFilter())
            .imageLoader(StickerRepository(submitContentService, appDatabase))
    }

    fun refreshSelection() {
        // For example, a count of 3 stores the "multiple images" label in linkUrl, and a count of
        // 1 stores "".
        if (attachmentHelper.count() > 1) {
            submitModel.linkUrl = submitActivity.getString(R.string.multiple_images)
        } else {
            submitModel.linkUrl = ""
        }
        // ARTICLE keeps its type; any other type follows contentMode.
        if (submitModel.contentType !== SubmissionType.ARTICLE) {
            submitModel.setContentType(if (contentMode === MediaPickerMode.MULTI) SubmissionType.MULTIIMAGE else SubmissionType.IMAGE)
        }
        // An empty selection deletes the old files before clearing their paths; imageModels are
        // left as they are in this branch.
        if (attachmentHelper.isEmpty) {
            clearSelectedPaths()
            submitModel.imagePaths.clear()
        } else {
            // A non-empty selection replaces both paths and image models with the helper's current
            // contents.
            submitModel.imagePaths.clear()
            submitModel.imagePaths.addAll(attachmentHelper.selectedPaths)
            submitModel.imageModels.clear()
            submitModel.imageModels.addAll(attachmentHelper.selectedImageModels)
        }
        refreshChannelsView()
        onModelChanged()
    }

    fun showAlbumFragment() {
        val program = cacheManager.getProgramById(SessionStore.getCurrentProgramId())
        // Effects are enabled only when the current program exists, has imageEffectsEnabled, and
        // the type is IMAGE or MULTIIMAGE.
        attachmentHelper.setEffectsEnabled(program != null && program.imageEffectsEnabled && (submitModel.contentType === SubmissionType.IMAGE || submitModel.contentType === SubmissionType.MULTIIMAGE))
        val args = attachmentHelper.toBundle()
        // The fragment receives the helper's bundle plus an "extra_album" entry for the all-items
        // album.
        args.putParcelable("extra_album", Album(Album.ALL_ID, null, "All", 1L))
        // Registers this handler as the listener, so the picked items arrive in onItemsSelected.
        mediaPickerFragment = MediaPickerFragment.newInstance(args).setListener(this)
        mediaPickerFragment?.let { fragment ->
            @SuppressLint("CommitTransaction")
            val trans = activity.supportFragmentManager.beginTransaction()
            // The fragment is added with no container and no tag.
            trans.add(fragment, null)
            trans.commit()
        }
    }

    fun pickMultipleImages() {
        openMediaPicker(MediaPickerMode.MULTI)
        showAlbumFragment()
        Analytics.track("ADV:Submit:AddPhoto:SelectAlbum:tap")
    }

    @SuppressLint("CheckResult")
    fun loadSelectedUris(uris: List<Uri>, showFragment: Boolean) {
        var delay = io.reactivex.rxjava3.subjects.PublishSubject.create<Void>()
        delay.take(3L)
        // The query runs on the io scheduler and is retried up to 3 times on error. Its result is
        // handled on the main thread, and the subscription is tracked in disposables.
        disposables.add(queryMediaUris(activity, uris)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .retry(3L)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ cursor -> loadCursorItems(showFragment, cursor) }
            ) { err -> onLoadImageError(showFragment, err) })
    }

    fun pickSingleImage() {
        openMediaPicker(MediaPickerMode.SINGLE)
        showAlbumFragment()
    }

    /**
     * Dismisses the picker, replaces the helper's items with the selection and marks the type
     * MULTIIMAGE. refreshSelection then sets the type from contentMode, so in SINGLE mode it ends
     * as IMAGE.
     */
    override fun onItemsSelected(selection: List<Item>?) {
        mediaPickerFragment?.dismiss()

        selection?.also {
            attachmentHelper.setItems(selection as ArrayList<Item>, 1)
        }
        submitModel.contentType = SubmissionType.MULTIIMAGE
        zenvaRaHandler?.selectType(submitModel.contentType)
        refreshSelection()
    }

    override fun onPermissionGranted() {
        ViewUtils.hide(activity)
        // Without storage permission it requests it for IMAGE and returns, so the picker opens
        // only once access exists.
        if (!hasStoragePermission()) {
            checkStoragePermission(SubmissionType.IMAGE)
            return
        }
        if (contentMode === MediaPickerMode.MULTI) {
            pickMultipleImages()
        } else {
            pickSingleImage()
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // After the base behaviour, this forces MULTI mode and goes through the permission check
        // to open the multi-image picker.
        contentMode = MediaPickerMode.MULTI
        onPermissionGranted()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 23 is applied only with RESULT_OK and a true "extra_result_apply"; any other
        // result for 23 is dropped without reaching the base class.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("extra_result_apply", false)) {
                MediaPicker.obtainResult(attachmentHelper, data)
                refreshSelection()

                val showMediaPicker = data.getBooleanExtra("showMediaPicker", false)
                // The "showMediaPicker" extra reopens the picker straight after applying the
                // result.
                if (showMediaPicker) {
                    onPermissionGranted()
                }
            }
        } else if (requestCode == ContentPicker.REQUEST_CROP_IMAGE && resultCode == 8761) {
            onPermissionGranted()
        } else if (requestCode == ContentPicker.REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_CANCELED) {
            onPermissionGranted()
        } else if (requestCode == ContentPicker.REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_CANCELED) {
            onPermissionGranted()
        } else {
            // Every other request goes to the base handler.
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onEditFeedLoaded(feed: Feed?) {
        // Resets the model with no Uri, so the attachment-callback step is skipped, and then
        // clears the media view.
        prepareContentModel(null)
        mediaBinding?.mediaView?.clearContent()
        feed?.also {
            submitModel.backgroundImageUrl = it.backgroundImageUrl
            // The link label shows the feed's update date in "d MMM" form.
            submitModel.linkUrl = submitActivity.getString(R.string.submission_image_from, DateFormatter.formatParsed(it.updatedAt, "d MMM"))
        }
    }

    override fun saveInProgressDraft() {
        // The text fields are copied into the model before the base class saves the draft.
        submitModel.description = mediaBinding?.mediaView?.description?.text.toString()
        submitModel.title = mediaBinding?.mediaView?.title?.text.toString()
        super.saveInProgressDraft()
    }

    override fun hasUnsavedChanges(): Boolean {
        val description = mediaBinding?.mediaView?.description?.text;
        // Unsaved changes mean a non-blank description, any image path, or any channel; the title
        // is not checked.
        return !description.isNullOrBlank() || submitModel.imagePaths.isNotEmpty() || submitModel.channelIds.isNotEmpty()
    }

    override fun finishSubmission() {
        if (!submitModel.imagePaths.isNullOrEmpty()) {
            // The upload job is queued only when paths exist, with a fresh random id; the activity
            // finishes in either case.
            apiJobManagerHandler.getJobManager().addJobInBackground(ImageUploadJob2(submitModel.toModelWithImages(), UUID.randomUUID().toString(), false))
        }
        submitActivity.finish()
    }

    private fun handleSelectedUris(uris: List<Item>?) {
        if (uris != null && !uris.isEmpty()) {
            // Non-empty items switch to MULTI mode, which may re-sync the model, before they are
            // added to the helper.
            openMediaPicker(MediaPickerMode.MULTI)
            attachmentHelper.addUris(uris)
        }
    }

    private fun loadCursorItems(showFragment: Boolean, cursor: Cursor) {
        // The do-while reads the current row before moving on, so the cursor must already sit on a
        // row.
        do {
            val item = Item(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("mime_type")),
                cursor.getLong(cursor.getColumnIndex("_size")),
                0)
            attachmentHelper.addItem(item)
        } while (cursor.moveToNext())
        // The cursor is closed here after all its rows have been read.
        cursor.close()
        if (showFragment) {
            showAlbumFragment()
        }
    }

    private fun onLoadImageError(showFragment: Boolean, err: Throwable) {
        // Even on error the album fragment still opens when showFragment is set.
        ToastUtils.showToast(R.string.error_loading_image)
        if (showFragment) {
            showAlbumFragment()
        }
    }

    companion object {
        private fun collectValidItems(imageModels: ArrayList<ImageModel>, e: io.reactivex.rxjava3.core.SingleEmitter<List<Item>>) {
            val validModels = ArrayList<ImageModel>()
            for (imageModel in imageModels) {
                // A model is kept only with a non-blank path, an existing file and a non-null
                // item. For example, 3 models with one missing file yield 2 items, in their
                // original order.
                if (!imageModel.path.isNullOrBlank() && File(imageModel.path!!).exists() && imageModel.item != null) {
                    validModels.add(imageModel)
                }
            }
            // onSuccess always fires, with an empty list when nothing is valid.
            e.onSuccess(validModels.map { imageModel: ImageModel -> imageModel.item!! })
        }

        /**
         * Retry stream for retryWhen: every incoming error is mapped to the retry announcer's stream.
         *
         * @param retryAnnouncer Subject whose emissions trigger a retry
         * @param errors         Error stream from which errors are fed into the new stream
         * @return Returns the stream telling when to retry the actual operation
         */
        private fun createRetryStream(retryAnnouncer: io.reactivex.rxjava3.subjects.PublishSubject<Void>, errors: io.reactivex.rxjava3.core.Flowable<Throwable>): Publisher<Void> {
            return errors.flatMap<Void> { err -> retryLatestOnError(retryAnnouncer, err) }
        }

        /**
         * An error in the incoming stream of errors is answered with the retry announcer's stream.
         *
         * @param retryAnnouncer Subject whose emissions trigger a retry
         * @param incomingError  Error in the stream
         * @return Returns new stream telling when to retry actual operation
         */
        private fun retryLatestOnError(retryAnnouncer: io.reactivex.rxjava3.subjects.PublishSubject<Void>, incomingError: Throwable): Publisher<Void> {
            // incomingError is ignored; with LATEST, only the newest pending announcer emission is
            // kept when the subscriber falls behind.
            return retryAnnouncer.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
        }
    }
}
