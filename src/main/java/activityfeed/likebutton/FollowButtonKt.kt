/*
 * Draws a follow or join toggle as a rounded Material surface and keeps a caller-owned counter in
 * step with it. FollowButton holds its own on/off state, seeded from following; that state picks
 * the fill, border, text colour and label. A tap runs toggle, which adjusts the shared counter,
 * flips the state and then calls the optional callback. buttonLabel maps the state plus the
 * enabled flag to one of four string resources.
 */
package activityfeed.likebutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.cgdb.android.googleplay.R
import app.core.LandingAssets

@Composable
fun FollowButton(
    buttonModifier: Modifier,
    joinedValue: MutableState<Int>,
    following: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?
) {
    // Keyed on following, so a new value from the caller discards any local toggles; between such
    // changes only taps change it.
    val status = remember(following) { mutableStateOf(following) }
    val buttonColor = when(status.value) {
        true -> Color.White
        else -> Color(LandingAssets.getPrimaryColor(LocalContext.current))
    }

    val shapes = RoundedCornerShape(4.dp)

    val borders = when(status.value) {
        true -> {
            BorderStroke(1.dp, colorResource(R.color.grey_30))
        }
        else -> {
            // A zero-width transparent stroke keeps a border value present while showing nothing
            // in the off state.
            BorderStroke(0.dp, Color.Transparent)
        }
    }

    Surface(
        modifier = buttonModifier,
        shape = shapes,
        color = buttonColor,
        border = borders,
        content = {
            Box(
                modifier = Modifier.composed {
                    // Wrapped in composed so remember can keep one interaction source for this
                    // modifier; the unbounded ripple is not clipped to the box, and taps are
                    // accepted whatever the enabled argument says.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            radius = Dp.Unspecified
                        ),
                        enabled = true,
                        onClick = { toggle(status, joinedValue, onClick) }
                    )
                }
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = buttonLabel(status.value, enabled),
                    color = when (status.value) {
                        // Dark text sits on the white fill when on, and white text on the primary
                        // colour when off.
                        true -> {
                            colorResource(R.color.grey_90)
                        }
                        else -> {
                            colorResource(R.color.white)
                        }
                    },
                    fontSize = MaterialTheme.typography.button.fontSize,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    )
}

private fun toggle(
    status: MutableState<Boolean>,
    joined: MutableState<Int>,
    onClick: (() -> Unit)?
) {
    // The old state decides the direction, so the counter moves before the flip: status true with
    // joined 5 gives joined 4 and status false, and a second tap restores 5.
    when(status.value) {
        true -> --joined.value
        else -> ++joined.value
    }
    status.value = !status.value
    // Runs last, so the callback sees the counter and state already updated; a null callback is
    // skipped.
    onClick?.invoke()
}

// "enabled" picks the follow labels, otherwise the join labels are shown
@Composable
private fun buttonLabel(status: Boolean, enabled: Boolean): String {
    return when (enabled) {
        true -> {
            when (status) {
                true -> stringResource(id = R.string.following)
                else -> stringResource(id = R.string.follow)
            }
        }
        else -> {
            when (status) {
                true -> stringResource(id = R.string.joined)
                else -> stringResource(id = R.string.join)
            }
        }
    }
}
