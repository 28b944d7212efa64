/*
 * Same adapter as ExpandedSetter: each accepted Boolean goes to setInputExpanded with the stored
 * state.
 */
package activityfeed.likebutton

import androidx.compose.runtime.MutableState
import callbacks.Consumer

class ExpandedSetterAlt(
    private val expanded: MutableState<Boolean>
) : Consumer<Boolean> {
  override fun accept(value: Boolean) {
    setInputExpanded(expanded, value)
  }
}
