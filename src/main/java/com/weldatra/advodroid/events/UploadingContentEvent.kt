/*
 * Mutable record of one content upload's state, built through several constructors that each fill
 * a different subset of fields: timing and status, a retryable error, an editable retry with
 * caption and tags, or a cancellation. Fields a constructor does not set keep their defaults of 0,
 * null or false, so readers must allow for them. Three constructors delegate to a shorter one and
 * then overwrite or add fields, so the shorter one's assignments run first. Every field stays
 * mutable after construction.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.submitcontent.SubmissionType
import text.StringUtils

class UploadingContentEvent {

    /**
     * Stays 0 when built by the error or cancellation constructors, which never set times.
     */
    var startTime: Long = 0

    var endTime: Long = 0

    var title: String? = null

    var description: String? = null

    var uploadStatus: AppConstants.UploadStep? = null

    var submitState: SubmissionType? = null

    var mediaPath: String? = null

    var attachmentUrls: List<String>? = null

    /**
     * Only the cancellation constructors set this; all others leave it false.
     */
    var cancelled: Boolean = false

    var thumbnailUrl: String? = null

    var retryable: Boolean = false

    var errorMessage: String? = null

    var caption: String? = null

    var tagIds: List<String>? = null

    var editable: Boolean = false


    /**
     * Constructor
     */
    constructor(startTime: Long, endTime: Long, title: String?, mediaPath: String?,
                description: String?, uploadStatus: AppConstants.UploadStep?, submitState: SubmissionType?) : this(startTime, endTime, title, description, uploadStatus, submitState) {

        // Runs after the six-argument constructor has stored times, title, description, status and
        // submit state.
        this.mediaPath = mediaPath
    }


    constructor(startTime: Long, endTime: Long, title: String?,
                attachmentUrls: List<String>?, mediaPath: String?,
                description: String?, uploadStatus: AppConstants.UploadStep?, submitState: SubmissionType?) : this(startTime, endTime, title, description, uploadStatus, submitState) {

        this.mediaPath = mediaPath
        this.attachmentUrls = attachmentUrls
    }


    /**
     * Leaves mediaPath, attachmentUrls and all flags at their defaults.
     */
    constructor(startTime: Long,
                endTime: Long,
                title: String?,
                description: String?,
                uploadStatus: AppConstants.UploadStep?, submitState: SubmissionType?) {
        this.startTime = startTime
        this.endTime = endTime
        this.title = title
        this.description = description
        this.uploadStatus = uploadStatus
        this.submitState = submitState
    }


    /**
     * Constructor
     *
     * @param retryable
     * @param errorMessage
     * @param description
     * @param title
     * @param mediaPath
     * @param uploadStatus
     * @param submitState
     */
    constructor(retryable: Boolean, errorMessage: String?, description: String?,
                title: String?, mediaPath: String?, uploadStatus: AppConstants.UploadStep?,
                submitState: SubmissionType?) {
        this.retryable = retryable
        this.errorMessage = errorMessage
        this.description = description
        this.title = title
        this.mediaPath = mediaPath
        this.uploadStatus = uploadStatus
        this.submitState = submitState
    }


    /**
     * Constructor
     *
     * @param retryable
     * @param errorMessage
     * @param editable
     * @param description
     * @param initialTitle
     * @param mediaPath
     * @param title
     * @param caption
     * @param tagIds
     * @param uploadStatus
     * @param submitState
     */
    constructor(retryable: Boolean, errorMessage: String?, editable: Boolean, description: String?,
                initialTitle: String?, mediaPath: String?, title: String?, caption: String?,
                tagIds: List<String>?,
                uploadStatus: AppConstants.UploadStep?, submitState: SubmissionType?) : this(retryable, errorMessage, description, initialTitle, mediaPath, uploadStatus, submitState) {
        // Overwrites the title the delegated constructor stored from initialTitle; with
        // initialTitle "Draft" and title null, title ends as null.
        this.title = title
        this.caption = caption
        this.tagIds = tagIds
        this.editable = editable
    }


    /**
     * The submitType parameter is stored as submitState; times, title and status stay unset.
     */
    constructor(cancelled: Boolean,
                description: String?, submitType: SubmissionType?) {
        this.cancelled = cancelled
        this.description = description
        this.submitState = submitType
    }


    /**
     * Constructor
     *
     * @param cancelled
     * @param description
     * @param submitState
     * @param thumbnailUrl
     * @param mediaPath
     */
    constructor(cancelled: Boolean, description: String?, submitState: SubmissionType?,
                thumbnailUrl: String?, mediaPath: String?) : this(cancelled, description, submitState) {
        this.thumbnailUrl = thumbnailUrl
        this.mediaPath = mediaPath
    }


    /**
     * Result comes from StringUtils.hasText on errorMessage, which only the two error constructors
     * set at construction.
     */
    fun hasErrorMessage(): Boolean {
        return StringUtils.hasText(errorMessage)
    }
}
