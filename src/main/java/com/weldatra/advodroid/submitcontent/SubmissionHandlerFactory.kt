package com.weldatra.advodroid.submitcontent

import android.content.Intent
import com.weldatra.advodroid.submitcontent.handler.ArticleSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.ImageSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.LinkSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.NoteSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.VideoSubmissionHandler
import app.databinding.SubmitContentBinding2

/**
 * Factory to create the appropriate submission handler based on content type
 */
class SubmissionHandlerFactory {
    /**
     * Creates a handler based on the intent's MIME type or the provided submission type
     *
     * @param activity The submit content activity
     * @param binding The view binding for the activity
     * @param intent The intent that started the activity
     * @return The appropriate submission handler or null if type not supported
     */
    companion object {
        fun createHandler(
            activity: SubmitContentActivity,
            binding: SubmitContentBinding2?,
            intent: Intent?
        ): BaseSubmissionHandler? {
            val type = intent?.type
            if (type == null) {
                // No MIME type: use the submission type extra
                val submissionType =
                    intent?.getSerializableExtra("submit_content_type") as SubmissionType?
                return when (submissionType) {
                    SubmissionType.VIDEO -> VideoSubmissionHandler(activity, binding)
                    SubmissionType.NOTE -> NoteSubmissionHandler(activity, binding)
                    SubmissionType.ARTICLE -> ArticleSubmissionHandler(activity, binding)
                    SubmissionType.LINK -> LinkSubmissionHandler(activity, binding)
                    else -> ImageSubmissionHandler(activity, binding)
                }
            } else if (type.startsWith("text/")) {
                return LinkSubmissionHandler(activity, binding)
            } else if (type.startsWith("image/")) {
                return ImageSubmissionHandler(activity, binding)
            } else if (type.startsWith("video/")) {
                return VideoSubmissionHandler(activity, binding)
            }
            return null
        }
    }
}
