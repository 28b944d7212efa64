package content

import java.util.Locale

/** Rules on the publishing status that a profile's share block reports. */
class SubmissionUtils {
    companion object {
        /** The statuses under which the member's submissions go out without passing through drafts. */
        private val ALLOWED_STATUSES = setOf("allowed", "approved", "active")

        /** The status in the form the rules compare: trimmed and lower case, empty when absent. */
        fun normalize(status: String?): String = status?.trim()?.lowercase(Locale.US) ?: ""

        /** True when the member may publish directly. */
        fun isAllowed(status: String): Boolean = status in ALLOWED_STATUSES
    }
}
