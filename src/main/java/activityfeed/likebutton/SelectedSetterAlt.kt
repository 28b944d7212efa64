/*
 * Consumer<Boolean> adapter that passes each accepted value, with the held state, to
 * updateMenuExpanded rather than setInputExpanded.
 */
package activityfeed.likebutton

import androidx.compose.runtime.MutableState
import callbacks.Consumer

class SelectedSetterAlt(
    private val expanded: MutableState<Boolean>
) : Consumer<Boolean> {
  override fun accept(value: Boolean) {
    updateMenuExpanded(expanded, value)
  }
}
