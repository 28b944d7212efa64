/*
 * Supplies the brushes for a dropdown's text and trailing icon, chosen by enabled state.
 */
package activityfeed.likebutton

import androidx.compose.ui.graphics.Brush

interface DropdownColors {

  fun textColor(enabled: Boolean): Brush

  fun trailingIconColor(enabled: Boolean): Brush
}
