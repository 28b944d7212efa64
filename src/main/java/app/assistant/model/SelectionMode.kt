/*
 * Maps selection-mode strings to an enum with a single-selection fallback.
 */
package app.assistant.model

enum class SelectionMode(val value: String) {

    SINGLE_SELECTION("single"),
    MULTI_SELECTION("multiple");

    companion object Parser {
        fun parse(selectionMode: String?): SelectionMode {
            // Matching is exact: null, "Single" or any unknown text yields SINGLE_SELECTION.
            return when (selectionMode) {
                SINGLE_SELECTION.value -> SINGLE_SELECTION
                MULTI_SELECTION.value -> MULTI_SELECTION
                else -> SINGLE_SELECTION
            }
        }
    }
}
