package com.weldatra.advodroid.submitcontent

/**
 * The post type under the name the submission handlers, the channel picker and the crop screen use: the same
 * values travel in the `submit_content_type` extra and in [app.submit2.SubmitContentState.contentType].
 */
typealias SubmitContentType = SubmissionType
