package com.weldatra.advodroid.events

class UploadAvatarEvent

/**
 * Event captured when an avatar file has finished processing.
 */

/**
 * Constructor
 *
 * @param photoUri       = Uri for `Image` on localstorage
 * @param status
 * @param userId
 */
(val photoUri: String,
 val status: UploadAvatarEvent.UploadAvatarStatus,
 val userId: String) {

    /**
     * Status of the avatar upload.
     */
    enum class UploadAvatarStatus {
        /**
         * Avatar uploaded successfully
         */
        SUCCESS,
        /**
         * Upload failed
         */
        FAILURE,
        /**
         * The image was deleted on the device
         */
        IMAGE_DELETED_ONDEVICE;
    }
}
