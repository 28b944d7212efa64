/*
 * Before handing off to the parent upload, the job draws each image's stickers onto its picture,
 * saves the result as a PNG, and puts the new file's path in place of the old one in the model's
 * selected paths. It registers itself as its own upload listener, so when the parent reports
 * finished uploads, submitImages sends the links to the submit service. On success,
 * onImagesUploaded posts a status message and events and then finishes the job. On error, it posts
 * the error and counts down latch. uploadTask keeps the in-flight request so that onCancel can
 * cancel it.
 */
package app.imageupload

import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import api.ApiErrorHandler
import api.GsonRequest
import app.drawing.getImagesDir
import app.drawing.saveBitmap
import app.submit2.SubmitContentModel
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.advodroid.AppConstants.UploadStep
import com.weldatra.cgdb.android.googleplay.R
import media.FilePathResolver
import org.greenrobot.eventbus.EventBus
import java.io.File
import javax.inject.Inject
import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import io.reactivex.rxjava3.core.Observable
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * Creates a Job to handle image uploading
 */
class ImageUploadJob2(model: SubmitContentModel, jobTag: String, isArticle: Boolean) : ImageUploadJob(model, jobTag, isArticle), ImageUploadJob.UploadJobListener {

    init {
        // Registering itself here is what routes the parent's upload completion into
        // onUploadsComplete below.
        setImageUploadJobListener(this)
    }

    /**
     * Holds the request returned by submitImageContent, so a cancel that arrives while submitting
     * can abort it.
     */
    var uploadTask: GsonRequest<*>? = null

    /**
     * Only the links are forwarded; filePath is not used.
     */
    override fun onUploadsComplete(uploadedLinks: List<String>, filePath: String) {
        submitImages(uploadedLinks)
    }

    fun submitImages(uploadedLinks: List<String>) {
        Timber.d("Submitting image")
        // postError carries a progress text here, marking the submitting step before the request
        // is sent.
        postError(UploadStep.SUBMITTING, applicationContext.getString(R.string.submission_state_submitting))

        // The lambda captures this job and the links, because the companion handler has no other
        // way to reach job state.
        val cb = { response: NetworkResponse -> onImagesUploaded(this, uploadedLinks, response) }

        uploadTask = mSubmitContentService.submitImageContent(
                configurationReader,
                mSubmitContentModel,
                uploadedLinks,
                cb,
                object : ApiErrorHandler() {
                    override fun onError(error: VolleyError) {
                        super.onError(error)
                        Timber.d("Submitting image for job %s error : %s", jobTag, error.message)
                        postError(UploadStep.SUBMITTING, error)
                        Analytics.trackEvent("ADV:Submit:error")
                        // Only the error path counts down latch; the success path ends through
                        // finishJob instead.
                        latch.countDown()
                    }
                }
        )
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        super.onCancel(cancelReason, throwable)
        // The null check covers a cancel that arrives before any submit request exists, and
        // clearing the field makes a repeated cancel a no-op.
        if (uploadTask != null) {
            uploadTask!!.cancel()
            uploadTask = null
        }
    }

    override fun onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this)

        // generate double layered image if submission contain motion entity
        if (hasSubmitContentModel()) {
            if (!mSubmitContentModel.mImageModels.isNullOrEmpty()) {
                for (media in mSubmitContentModel.mImageModels) {
                    val item = media.item
                    if (item != null && !item.entities.isNullOrEmpty()) {
                        val path = item.baseContentPath
                        // Only items that have entities and a null or blank base content path are
                        // flattened; all other items pass through unchanged.
                        if (path == null || path.isBlank()) {
                            // submit().get() blocks this thread until Glide decodes the bitmap,
                            // scaled with fitCenter to the item's own width and height.
                            val resource = Glide.with(applicationContext)
                                    .asBitmap()
                                    .load(item.contentUri)
                                    .apply(RequestOptions().override(item.width, item.height)
                                            .priority(Priority.HIGH)
                                            .fitCenter())
                                    .submit()
                                    .get()
                            val canvas = Canvas(resource)
                            for (motionEntity in item.entities) {
                                // Only ImageEntity stickers are loaded and drawn; other entity
                                // kinds are skipped.
                                if (motionEntity is ImageEntity) {
                                    motionEntity.updateBitmap(Glide.with(applicationContext)
                                            .asBitmap()
                                            .load(motionEntity.stickerSource())
                                            .apply(RequestOptions().priority(Priority.HIGH))
                                            .submit()
                                            .get())
                                    motionEntity.draw(canvas, null, false)
                                }
                            }

                            // The name is the current millisecond time plus a suffix, for example
                            // 123_with_effects.png.
                            val filePathImage = File(getImagesDir(), String.format("%d_with_effects.png", System.currentTimeMillis()))
                            filePathImage.saveBitmap(resource, Bitmap.CompressFormat.PNG, 100)
                            media.item = Item.replaceWithCropped(item, Uri.fromFile(filePathImage))
                            val resolver = FilePathResolver
                            // item still refers to the original entry, so link is the path of the
                            // unedited content.
                            val link = resolver.getPath(applicationContext, item.contentUri)
                            val newLink = resolver.getPath(applicationContext, Uri.fromFile(filePathImage))
                            // The new path goes back in at the same index, so the order of the
                            // selected paths stays the same.
                            val index = mSubmitContentModel.mSelectedContentPaths.indexOf(link)
                            mSubmitContentModel.mSelectedContentPaths.removeAt(index)
                            mSubmitContentModel.mSelectedContentPaths.add(index, newLink)
                        }
                    }
                }
            }
        }
        // The parent upload runs only after every edited path has been swapped in.
        super.onRun()
    }

    companion object {
        fun onImagesUploaded(job: ImageUploadJob2,
                             uploadedLinks: List<String>,
                             handle: NetworkResponse) {
            Analytics.trackEvent("ADV:Submit:success")
            Timber.d("Submitting image for job " + job.jobTag + " response")

            var message = job.applicationContext.getString(R.string.drafts)
            // StringUtils.equals treats null safely, so any state other than exactly "draft",
            // including null, builds the channel message; for example, channels A and B are joined
            // as "A,\nB".
            if (!StringUtils.equals("draft", job.mSubmitContentModel.publicationState)) {
                // blockingGet waits until every channel id has been mapped to its cached name.
                val channels = Observable.fromIterable(job.mSubmitContentModel.channelIds)
                        .map({ job.resolveLink(it) })
                        .toList().blockingGet()
                message = String.format(job.applicationContext.getString(R.string.uploading_completed_message),
                        StringUtils.join(channels, ",\n"))
            }
            job.postError(UploadStep.SUBMITTING, message)

            EventBus.getDefault().post(UploadingContentEvent(true,
                    job.jobTag, SubmissionType.IMAGE))
            EventBus.getDefault().post(SubmitContentEvent(
                    SubmitContentModel(job.mSubmitContentModel.channelIds, SubmissionType.IMAGE,
                            job.mSubmitContentModel.title, job.mSubmitContentModel.description,
                            uploadedLinks[0], "", "", "",
                            false, false, false,
                            job.mSubmitContentModel.publicationState),
                    SubmitContentEvent.SubmitContentStatus.SUCCESS))
            // finishJob runs last, after both events have been posted.
            job.finishJob()
        }
    }

    private fun resolveLink(s: String): String {
        // A channel with no cached name becomes an empty string in the joined message.
        return mCacheManager.getChannelName(s).orEmpty()
    }
}
