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
    val isAcknolwedgementPending: Boolean = false,
    val acknowledgementType: AcknowledgementType = AcknowledgementType.DEFAULT
) {
    fun toUiState(): AcknowledgementState {
        return AcknowledgementState.AcknowledgementUI(
            feed = feed,
            isAcknolwedgementPending = isAcknolwedgementPending,
            acknowledgementType = acknowledgementType
        )
    }
}
