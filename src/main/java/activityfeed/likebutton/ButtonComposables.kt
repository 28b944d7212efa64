/*
 * Provides two composable row-content lambdas, each showing a bold label from a string resource at
 * the theme's button font size: a white save label and a dismiss label in the card save-button
 * colour. Their RowScope receiver lets either be passed straight in as a button's content slot.
 */
package activityfeed.likebutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.cgdb.android.googleplay.R

internal val SaveButtonLambda: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.save)
    Text(
        text,
        color = colorResource(R.color.white),
        fontSize = MaterialTheme.typography.button.fontSize,
        fontWeight = FontWeight.Bold
    )
}

internal val DismissButtonLambda: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.dismiss)
    Text(
        text,
        color = colorResource(R.color.card_save_button_color),
        fontSize = MaterialTheme.typography.button.fontSize,
        fontWeight = FontWeight.Bold
    )
}
