/*
 * Draws a grey placeholder card whose blocks are all painted with one animated diagonal gradient,
 * giving a shimmering loading look. likeButtonBrush builds the gradient from an infinite
 * transition. LikeButtonSurface lays out the blocks and paints each one with the brush it is
 * given. LikeButtonPreview stacks two such cards for the design-time preview. The brush has to be
 * created inside composition, because it remembers its transition and reads animated state.
 */
package activityfeed.likebutton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R

/**
 * Each card gets its own brush from a separate likeButtonBrush call, so each one owns its own
 * infinite transition.
 */
@Preview
@Composable
fun LikeButtonPreview() {

    Column {

        LikeButtonSurface(brush = likeButtonBrush())

        LikeButtonSurface(brush = likeButtonBrush())

    }

}

/**
 * Lays out the blocks from top to bottom: a full-width 2:1 image block, two full-width bars, a
 * fixed 50 dp gap, then a row with a small circle and a bar. Spacers sized from the shared padding
 * dimensions separate the blocks.
 */
@Composable
fun LikeButtonSurface(brush: Brush) {

    // Zero elevation keeps the card flat, so only its rounded corners and padding set it apart.
    Surface(
        modifier = Modifier.padding(
            horizontal = getDimensionDp(R.dimen.standard_padding),
            vertical = getDimensionDp(R.dimen.half_padding)
        ),
        shape = RoundedCornerShape(getDimensionDp(R.dimen.standard_padding)),
        elevation = 0.dp) {

        Column(
            modifier = Modifier.padding(
                horizontal = getDimensionDp(R.dimen.standard_padding))
        ) {

            Spacer(modifier =  Modifier.height(getDimensionDp(R.dimen.standard_padding)))

            // Clipping before the background keeps the gradient inside the rounded rectangle; with
            // the order swapped, the corners would be painted square.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f)
                .clip(shape = RoundedCornerShape(getDimensionDp(R.dimen.mini_half_padding)))
                .background(brush = brush))

            Spacer(modifier =  Modifier.height(getDimensionDp(R.dimen.half_padding)))

            Spacer(modifier = Modifier
                .height(getDimensionDp(R.dimen.standard_over_padding))
                .fillMaxWidth()
                .background(brush = brush)
                .padding(top = getDimensionDp(R.dimen.standard_padding)))

            Spacer(modifier =  Modifier.height(getDimensionDp(R.dimen.half_padding)))

            Spacer(modifier = Modifier
                .height(getDimensionDp(R.dimen.standard_over_padding))
                .fillMaxWidth()
                .background(brush = brush))

            Spacer(modifier =  Modifier.height(50.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Setting the size, then the circle clip, then the background gives a circle whose
                // diameter equals the height of the bar beside it.
                Spacer(modifier = Modifier
                    .size(getDimensionDp(R.dimen.standard_over_padding))
                    .clip(shape = CircleShape)
                    .background(brush = brush))

                Spacer(modifier =  Modifier.width(getDimensionDp(R.dimen.half_padding)))

                // Inside the Row, fillMaxWidth takes only the width left over after the circle and
                // the gap.
                Spacer(modifier = Modifier
                    .height(getDimensionDp(R.dimen.standard_over_padding))
                    .fillMaxWidth()
                    .background(brush = brush))

            }

            Spacer(modifier =  Modifier.height(getDimensionDp(R.dimen.standard_padding)))

        }

    }

}

/**
 * Returns a new Brush on every animation frame. Reading translateAnimation.value during
 * composition subscribes this composable to it, so each change recomposes the callers and redraws
 * the blocks.
 */
@Composable
private fun likeButtonBrush(): Brush {

    // Full grey at both ends and half-alpha grey in the middle make a lighter band across the
    // centre of the gradient.
    val shadesOfGrey = listOf(
        colorResource(R.color.grey_10),
        colorResource(R.color.grey_10).copy(alpha = 0.5f),
        colorResource(R.color.grey_10),
    )

    // The transition is remembered, so recomposition keeps the running animation instead of
    // restarting it from zero.
    val transition = rememberInfiniteTransition()
    // The value runs linearly from 0 to 1000 in 1000 ms, then back down again, forever; for
    // example, 250 ms into a forward pass the value is 250.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing =  LinearEasing
            ),
            repeatMode =  RepeatMode.Reverse
        )
    )

    // The gradient runs from the origin to the diagonal point (value, value) in pixels. At value
    // 400 the light band sits at (200, 200), and past (400, 400) the colour stays plain grey, so
    // the band sweeps outward and back as the value changes.
    return Brush.linearGradient(

        colors = shadesOfGrey,

        start = Offset(0f, 0f),

        end = Offset(

            x = translateAnimation.value,

            y = translateAnimation.value

        )

    )

}
