/*
 * Renders dropdown menu items from a string array and skips the entry at index 0. Each item gets a
 * SelectItemAction click handler built from the item, its original array index, the optional
 * playback control and the caller's text and expanded states.
 */
package activityfeed.likebutton

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DropdownMenuContent(
    private val items: Array<String>,
    private val playbackControl: PlaybackControl?,
    private val textValue: MutableState<String>,
    private val expanded: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(receiver: ColumnScope) {
    var index = 0
    for (item in items) {
      // The index counts every entry, including the skipped one, so for items [a, b, c] only b and
      // c appear, with indices 1 and 2.
      val curIndex = index++
      // The first entry is not offered as a selectable item
      if (curIndex > 0) {
        DropdownMenuItem(
          onClick =
            SelectItemAction(
              item,
              playbackControl,
              curIndex,
              textValue,
              expanded
            ),
          content = {
            Text(text = item)
          }
        )
      }
    }
  }
}
