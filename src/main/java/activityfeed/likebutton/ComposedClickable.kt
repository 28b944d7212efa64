/*
 * Makes a Modifier clickable with an unbounded ripple of the stored radius, gated by the enabled
 * flag and forwarding taps to the optional callback.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Makes the modifier clickable with an unbounded ripple of the given radius.
 */
class ComposedClickable(
    private val radius: Dp,
    // change flags of the enclosing composable call
    private val changed: Int,
    private val enabled: Boolean,
    private val onClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val indication = ripple(bounded = false, radius = radius)
        // remember keeps one source across recompositions, so press state survives redraws.
        val interactionSource = remember { MutableInteractionSource() }

        // With a null onClick the modifier still takes taps and shows the ripple, but does
        // nothing.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = { onClick?.invoke() }
        )
    }
}
