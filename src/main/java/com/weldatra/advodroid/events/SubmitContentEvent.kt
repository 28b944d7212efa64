package com.weldatra.advodroid.events

import app.submit2.SubmitContentModel

class SubmitContentEvent
/***
 * Description: Event posted when a compose operation is done. Success or failure.

 * @param item = Model with details for submitting content
 * *
 * @param status = Status of the operation, from [SubmitContentStatus]
 */
@JvmOverloads constructor(val item: SubmitContentModel?,
 val status: SubmitContentEvent.SubmitContentStatus?,
 val failureReason: String? = null) {

    constructor(status: SubmitContentStatus?) : this(null, status, null)

    /**
     * Status for the operation posting a new content.
     */
    enum class SubmitContentStatus {
        /**
         * Content posted successfully
         */
        SUCCESS,
        /**
         * Posting failed
         */
        FAILURE,
        /**
         * The image was deleted on the device
         */
        IMAGE_DELETED_ON_DEVICE,
        /**
         * The compose item is being discarded
         */
        DISCARD_IN_PROGRESS;
    }
}
