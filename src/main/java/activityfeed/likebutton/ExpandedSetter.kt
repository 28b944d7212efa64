/*
 * Adapts Consumer<Boolean> to setInputExpanded, passing each value along with the held expanded
 * state.
 */
package activityfeed.likebutton

import androidx.compose.runtime.MutableState
import callbacks.Consumer

class ExpandedSetter(private val expanded: MutableState<Boolean>) : Consumer<Boolean> {
  override fun accept(value: Boolean) {
    setInputExpanded(expanded, value)
  }
}
