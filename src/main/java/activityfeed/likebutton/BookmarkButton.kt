package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.EventThrottle
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R

/** The bookmark toggle of a feed card's action bar: a filled icon when [bookmarked], an outlined one otherwise. */
@Composable
fun BookmarkButton(
    bookmarked: Boolean,
    modifier: Modifier = Modifier,
    tint: Color,
    onClick: () -> Unit
) {
    val rippleRadius = getDimensionDp(R.dimen.compose_ripple_radius)
    Icon(
        painter = painterResource(if (bookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_unfill),
        contentDescription = stringResource(R.string.bookmark),
        modifier = modifier
            .size(18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = rippleRadius),
                onClick = {
                    // Ignore taps that arrive too quickly after the previous one
                    if (EventThrottle.instance.shouldFire(EventThrottle.eventFour)) {
                        onClick()
                    }
                }
            ),
        tint = tint
    )
}
