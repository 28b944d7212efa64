/*
 * Builds a click modifier for a feed card. invoke adds an unbounded ripple of the given radius
 * and, when enabled, a click that calls actions.openFeed with the feed, its index and the card's
 * display position.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.feed.cards.CardModel
import com.weldatra.advodroid.api.model.feed.Feed

class FeedModifierComposable(
    private val rippleRadius: Dp,
    // recomposition flags of the creating call
    bits: Int,
    private val enabled: Boolean,
    private val actions: FeedCardActions,
    private val feed: Feed,
    private val index: Int,
    private val card: CardModel
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val indication = ripple(bounded = false, radius = rippleRadius)
        // remember keeps one interaction source across recompositions at this call site, so the
        // ripple state is not reset each time.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled
        ) {
            // The display position is read from card when the click happens, not when the modifier
            // is built.
            actions.openFeed(feed, index, card.displayPosition)
        }
    }
}
