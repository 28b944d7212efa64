package activityfeed.likebutton

import androidx.compose.ui.graphics.Brush

/**
 * [DropdownColors] from fixed brushes: the container (track) and content (thumb) brushes, each with its variant for
 * the disabled (not scrolling) state.
 */
class DropdownColorsImpl(
    private val initialContainer: Brush,
    private val initialContent: Brush,
    private val initialDisabledBackground: Brush,
    private val initialDisabledContent: Brush
) : DropdownColors {

    override fun textColor(enabled: Boolean): Brush =
        if (enabled) initialContent else initialDisabledContent

    override fun trailingIconColor(enabled: Boolean): Brush =
        if (enabled) initialContainer else initialDisabledBackground
}
