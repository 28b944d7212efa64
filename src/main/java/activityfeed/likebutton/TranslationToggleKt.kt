/*
 * Draws a bold, blue, clickable text label that reads the see-original string when showOriginal is
 * true and the see-translation string otherwise. It keeps no state, so the label changes only when
 * the caller flips the flag inside onClick.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun toggleTranslation(showOriginal: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {

    val text = stringResource(
        if (showOriginal) {
            R.string.see_original
        } else {
            R.string.see_translation
        }
    )

    Text(
        text = text,
        modifier = modifier
            .clickable { onClick() },
        style = MaterialTheme.typography.button,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.blue_full_value)
    )

}
