package note

import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.note.AcknowledgementType

interface AcknowledgementState {

    /**
     * The current feed in which acknowledgement is tracked
     */
    val feed: Feed?

    /**
     * Whether the feed has been acknowledged
     */
    val isAcknowledged: Boolean

    /**
     * The acknowledgement type of the current feed
     */
    val acknowledgementType: AcknowledgementType

    data class AcknowledgementUI(
        override val feed: Feed? = null,
        override val isAcknowledged: Boolean = false,
        override val acknowledgementType: AcknowledgementType = AcknowledgementType.DEFAULT
    ) : AcknowledgementState
}
