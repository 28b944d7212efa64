/*
 * Draws a flat, full-width button with 4dp rounded corners that shows caller-supplied text in
 * upper case and calls the given callback when tapped. Its background comes from LandingAssets'
 * divider color for the current Context, and its height comes from a dimension resource.
 */
package activityfeed.likebutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.core.LandingAssets
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun acknowledgeButton(
    enabled: Boolean,
    acknowledgeText: String,
    onAcknowledgementClicked: () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)

    // The positional arguments are background color, then content color. The Text below sets its
    // own color, so onPrimary does not reach the label.
    val colors = ButtonDefaults.buttonColors(
        Color(LandingAssets.getDividerColor(LocalContext.current)),
        MaterialTheme.colors.onPrimary
    )

    Button(
        onClick = { onAcknowledgementClicked() },
        modifier = Modifier.fillMaxWidth().height(
            getDimensionDp(R.dimen.feed_card_button_height)
        ),
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = null,
        colors = colors,
        content = {
            Text(
                text = acknowledgeText.uppercase(Locale.ROOT),
                color = if (enabled) Color.White else Color.Black,
                fontSize = MaterialTheme.typography.button.fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    )
}
