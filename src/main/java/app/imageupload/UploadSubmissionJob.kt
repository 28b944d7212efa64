/*
 * Subclasses ImageUploadJob so that, when its uploads finish, it posts an article
 * UploadingContentEvent on the default EventBus and then ends the job.
 */
package app.imageupload

import app.submit2.SubmitContentModel
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmissionType
import org.greenrobot.eventbus.EventBus

class UploadSubmissionJob(submitContentModel: SubmitContentModel, jobTag: String) : ImageUploadJob(submitContentModel, jobTag, false, true), ImageUploadJob.UploadJobListener {

    init {
        // Registering itself as the listener routes upload completion to onUploadsComplete.
        setImageUploadJobListener(this)
    }

    override fun onUploadsComplete(uploadedLinks: List<String>, filePath: String) {
        // Only the first uploaded link becomes the cover image; an empty list throws
        // IndexOutOfBoundsException.
        publishArticle(uploadedLinks[0], filePath)
    }

    fun publishArticle(coverImageUrl: String, coverImageFilePath: String?) {
        EventBus.getDefault().post(
                UploadingContentEvent(true,
                        jobTag, SubmissionType.ARTICLE,
                        coverImageUrl, coverImageFilePath))
        finishJob()
    }
}
