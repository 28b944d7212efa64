package activityfeed.likebutton

import androidx.compose.runtime.MutableState

/**
 * Constructs the selection action for a given option at [index].
 * Sets the shared text value, collapses the dropdown, and updates the field position.
 */
internal class SelectItemAction(
    private val item: String,
    private val control: PlaybackControl?,
    private val index: Int,
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setText(textState, item)
        setExpanded(expandedState, false)
        control?.setPosition(index)
    }
}
