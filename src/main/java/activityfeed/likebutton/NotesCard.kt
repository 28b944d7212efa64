/*
 * Shows a clickable rounded tile in the given colour with a 45 dp notes icon centred on it, and
 * calls onCardClicked on each tap. The cd value becomes the accessibility label of the click
 * action.
 */
package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun NotesCard(
    color: Color,
    cd: String?,
    onCardClicked:() -> Unit
) {

    // Padding comes first, so it acts as an outer margin outside the coloured, clickable area.
    // Clip comes before background and clickable, so both the fill and the press ripple keep the
    // rounded corners. The Box has no size of its own and takes the icon's 45 dp.
    Box(
        modifier = Modifier
            .padding(
                top = getDimensionDp(R.dimen.standard_padding),
                start = getDimensionDp(R.dimen.standard_padding))
            .clip(shape = RoundedCornerShape(
                getDimensionDp(R.dimen.mini_padding)))
            .background(color = color)
            .clickable(onClickLabel = cd) { onCardClicked() }) {

        // The icon adds no description of its own, leaving the click label to carry it.
        // Color.Unspecified draws the drawable in its own colours instead of tinting it.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(45.dp),
            painter = painterResource(id = R.drawable.round_notes_24),
            contentDescription = null,
            tint = Color.Unspecified)

    }

}
