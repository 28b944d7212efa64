package note

import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.note.AcknowledgementType

/**
 * Internal state for acknowledgement to keep track of the current feed in which the acknowledgement
 * is tracked
 *
 * Used by [AcknowledgementViewModelState.toUiState] to convert it to an [AcknowledgementState].
 */
data class AcknowledgementViewModelState(
    val feed: Feed? = null,
    val isAcknowledged: Boolean = false,
    val acknowledgementType: AcknowledgementType = AcknowledgementType.DEFAULT
) {
    val acknowledgementState: AcknowledgementState
        get() = toUiState()

    /**
     * The state for [feed]: acknowledged when [force] is set or the feed has been acknowledged already.
     */
    fun acknowledge(
        feed: Feed?,
        force: Boolean,
        acknowledgementType: AcknowledgementType
    ): AcknowledgementViewModelState {
        val acknowledgedAt = feed?.attributes?.acknowledgement?.acknowledgedAt
        return copy(
            feed = feed,
            isAcknowledged = force || !acknowledgedAt.isNullOrEmpty(),
            acknowledgementType = acknowledgementType
        )
    }

    fun toUiState(): AcknowledgementState {
        return AcknowledgementState.AcknowledgementUI(
            feed = feed,
            isAcknowledged = isAcknowledged,
            acknowledgementType = acknowledgementType
        )
    }
}
