package activityfeed.likebutton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R

/**
 * Default composable placeholder for images: a progress indicator inside a box
 */
@Composable
fun imagePlaceholder(
    alignment: Alignment = Alignment.Center,
    modifier: Modifier = Modifier.padding(getDimensionDp(R.dimen.standard_padding)),
) {
    // The default modifier pads the box by the standard_padding dimension, and passing any other
    // modifier replaces that padding instead of adding to it.
    Box(
        contentAlignment = alignment,
        modifier = modifier,
    ) {
        // Without a progress value this indicator is indeterminate, so it keeps spinning until the
        // caller removes the placeholder.
        CircularProgressIndicator(
            color = Color.White,
            strokeWidth = 3.dp,
        )
    }
}
