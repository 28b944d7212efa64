/*
 * Builds DropdownColors from plain Colors by wrapping each one in a SolidColor brush. The two
 * factories differ only in the default background: the theme's primary color or a grey color
 * resource. Defaults chain from one parameter to the next, so content falls back to the background
 * and disabled content falls back to the disabled background.
 */
package activityfeed.likebutton

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import com.weldatra.cgdb.android.googleplay.R

object DropdownDefaults {

  /**
   * Composable because its defaults read MaterialTheme and contentColorFor, which need a
   * composition. With no arguments, the content brush is the primary color itself, and both
   * disabled brushes use the color contentColorFor pairs with primary at alpha 0.25.
   */
  @Composable
  fun themedColors(
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = backgroundColor,
    disabledBackgroundColor: Color = contentColorFor(backgroundColor).copy(alpha = 0.25f),
    disabledContentColor: Color = disabledBackgroundColor
  ): DropdownColors {
    return DropdownColorsImpl(
      initialContainer = SolidColor(backgroundColor),
      initialContent = SolidColor(contentColor),
      initialDisabledBackground = SolidColor(disabledBackgroundColor),
      initialDisabledContent = SolidColor(disabledContentColor)
    )
  }

  /**
   * Same default chain, starting from the light_grey resource; passing only backgroundColor =
   * Color.Red also makes the content brush red.
   */
  @Composable
  fun greyColors(
    backgroundColor: Color = colorResource(id = R.color.light_grey),
    contentColor: Color = backgroundColor,
    disabledBackgroundColor: Color = contentColorFor(backgroundColor).copy(alpha = 0.25f),
    disabledContentColor: Color = disabledBackgroundColor
  ): DropdownColors {
    return DropdownColorsImpl(
      initialContainer = SolidColor(backgroundColor),
      initialContent = SolidColor(contentColor),
      initialDisabledBackground = SolidColor(disabledBackgroundColor),
      initialDisabledContent = SolidColor(disabledContentColor)
    )
  }
}
