package app.trimmer

import android.net.Uri

/**
 * Receives the progress and result of a video trim.
 */
interface TrimCallback {

    /** Trimming started. */
    fun onStart()

    /** Trimming finished; [uri] is the trimmed video. */
    fun onSuccess(uri: Uri?)

    /** Trimming failed with [message] or [error]. */
    fun onError(message: String?, error: Throwable?)

    /** The user left the trimmer without trimming. */
    fun onCancel()

    /** The selected range is longer than the maximum; [durationSeconds] is its length. */
    fun onDurationError(durationSeconds: Long)

    /** The trimmed video would be larger than the maximum; [sizeBytes] is its estimated size. */
    fun onSizeError(sizeBytes: Long)
}
