/*
 * Draws a string as a bold white caption on a half-transparent black box, spaced by dimension
 * resources.
 */
package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun LabelText(
    label: String,
    modifier: Modifier = Modifier
) {
    // The end padding is applied to the caller's modifier before Surface paints its color, so it
    // leaves an uncolored gap after the box; zero elevation means no shadow.
    Surface(
        modifier = modifier.padding(end = getDimensionDp(R.dimen.half_padding)),
        color = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp
    ) {
        // This padding sits inside the Surface, so the black box extends past the text by these
        // amounts.
        Text(
            text = label,
            modifier = Modifier
                .padding(
                    horizontal = getDimensionDp(R.dimen.half_padding),
                    vertical = getDimensionDp(R.dimen.mini_padding)
                )
                .background(Color.Transparent),
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}
