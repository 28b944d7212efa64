/*
 * Shows a like icon with a count beside it. The composable keeps its own copy of the liked flag
 * and the count, so a tap changes the display before the caller responds. That copy is reset
 * whenever the caller passes new values. A tap that passes the throttle flips the flag, moves the
 * count by one and reports the new flag. A long press reports only when the count is positive.
 * Each tap also sets a flag that starts a scale animation on the whole row through shared state.
 */
package activityfeed.likebutton

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.cgdb.android.googleplay.R
import kotlinx.coroutines.launch
import app.core.LandingAssets
import app.feature.ComposeUtils
import app.feature.getDimensionDp
import app.feature.EventThrottle
import app.feature.ProfileUtils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun LikeButton(
    itemDescription: String,
    count: Int,
    liked: Boolean,
    enabled: Boolean,
    onLikeCountClicked: () -> Unit,
    color: Color = Color.Black,
    modifier: Modifier = Modifier,
    onLikeClicked: (Boolean) -> Unit
) {

    // This is seeded only once from the parameter, so later parameter changes reach it only
    // through the effect below; local taps are not overwritten on recomposition.
    var isLiked by remember {
        mutableStateOf(liked)
    }

    var likeCount by remember {
        mutableStateOf(count)
    }

    // Keep the local state in step with the values passed in
    LaunchedEffect(liked, count) {
        isLiked = liked
        likeCount = count
    }

    // This is kept as a state object rather than only delegated, so it can be handed to the
    // coroutine that writes it while the row reads it through the scale modifier.
    val scaleState = remember {
        mutableStateOf(1f)
    }
    val scale by scaleState
    val likeButtonClickedState = remember {
        mutableStateOf(false)
    }
    var likeButtonClicked by likeButtonClickedState

    val likeColor = if (isLiked) Color(LandingAssets.getDividerColor(LocalContext.current)) else color

    val view = LocalView.current

    // With a count of zero, a long press does nothing.
    val onLikeCount: () -> Unit = {
            if (likeCount > 0) onLikeCountClicked()
        }

    // When the throttle lets the event through, the haptic and the animation flag always fire. The
    // flag, count and callback change only when handleGuestAction returns true. For example, liked
    // false with count 4 becomes liked true with count 5, and onLikeClicked(true) is called.
    val onLikeClick: () -> Unit = {
        if (EventThrottle.instance.shouldFire(EventThrottle.eventFour)) {
            ComposeUtils.performClickHaptic(view)
            likeButtonClicked = true
            if (ProfileUtils.handleGuestAction(ContentEvent.LIKE)) {
                isLiked = !isLiked
                if(!isLiked) {
                    likeCount -= 1
                } else {
                    likeCount += 1
                }
                onLikeClicked(isLiked)
            }
        }
    }

    val scope = rememberCoroutineScope()

    // The effect is keyed on the click flag, so it launches only when the flag changes to true.
    // The job runs in the remembered scope, which belongs to the composition rather than to this
    // effect.
    LaunchedEffect(likeButtonClicked) {
        if (likeButtonClicked) {
            scope.launch(block = LikeClickCoroutine(scaleState, likeButtonClickedState))
        }
    }

    Row(
        modifier = modifier
            .combinedClickable(onClick = onLikeClick, onLongClick = onLikeCount)
            .scale(scale),
        horizontalArrangement = Arrangement.spacedBy(getDimensionDp(R.dimen.half_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // When enabled, the icon uses the thumb-up drawables, and otherwise the like
            // drawables; each set shows the filled version when liked.
            Icon(
                painterResource(id = if (enabled) {
                    if (isLiked) R.drawable.ic_thumb_up_filled else
                        R.drawable.ic_thumb_up_unfilled }
                    else {
                        if (isLiked) R.drawable.ic_like_filled else
                            R.drawable.ic_like_unfilled
                    }
                ),
                contentDescription = itemDescription,
                modifier = Modifier.size(getDimensionDp(R.dimen.bottom_action_button_size)),
                tint = likeColor
            )
        }
        // The first text is measured; the second is laid out with the measured width
        ComposeUtils.MeasureViewWidth({
            // Zero or negative counts give empty text, so "0" is never shown.
            Text(text = if (likeCount>0) likeCount.toString() else "")
        }) { measuredWidth ->
            Text(
                text = if (likeCount>0) likeCount.toString() else "",
                modifier = Modifier.width(measuredWidth),
                color = if (isLiked) Color(LandingAssets.getDividerColor(LocalContext.current)) else color,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
