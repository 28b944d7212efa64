/*
 * Draws a feed card as a Compose column: a cropped thumbnail with a play icon over it, then an
 * optional title and description, then a full-width button. The feed data is read through
 * cardModel.getFeed() each time it is needed. The context from LocalContext is shared by the image
 * request, the button colour and the button's click. Tapping the image calls the caller's
 * onCardClicked. The button calls cardModel.dismissWelcome instead, so the two taps lead to
 * different actions.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core.LandingAssets
import app.feature.getDimensionDp
import app.photo.adapters.OnboardingVideoCard
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun FeedCard(cardModel: OnboardingVideoCard, onCardClicked: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Box {
            // The request is rebuilt on each recomposition from the feed's background image URL,
            // and Coil loads it asynchronously.
            val imageRequest = ImageRequest.Builder(context).data(cardModel.getFeed().backgroundImageUrl).build()
            // Only the image is clickable, not the whole card. With aspect ratio 1.77 the height
            // is width / 1.77, so 354 dp wide gives 200 dp tall, and Crop fills that box by
            // trimming whatever overflows.
            AsyncImage(
                model = imageRequest,
                contentDescription = cardModel.getFeed().attributes.sourceImageAlt,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .clip(RoundedCornerShape(getDimensionDp(R.dimen.mini_padding)))
                    .clickable { onCardClicked() },
                contentScale = ContentScale.Crop
            )
            // Declared after the image inside the Box, so it draws on top, centred, at a fixed 70
            // dp whatever the image size.
            Icon(
                painter = painterResource(R.drawable.ic_play_circle_outline),
                contentDescription = stringResource(R.string.video),
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.Center),
                tint = Color.White
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getDimensionDp(R.dimen.standard_padding))
        ) {
            // isNullOrBlank skips null, empty and whitespace-only titles, so no empty padded row
            // appears; longer titles are cut to three lines with an ellipsis.
            if (!cardModel.getFeed().title.isNullOrBlank()) {
                Text(
                    text = cardModel.getFeed().title,
                    modifier = Modifier.padding(
                        top = getDimensionDp(R.dimen.half_padding),
                        bottom = getDimensionDp(R.dimen.half_padding)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.h6
                )
            }
            // Same rule as the title, but the fixed 16 dp bottom padding is what separates the
            // text from the button below.
            if (!cardModel.getFeed().description.isNullOrBlank()) {
                Text(
                    text = cardModel.getFeed().description,
                    modifier = Modifier.padding(
                        top = getDimensionDp(R.dimen.half_padding),
                        bottom = 16.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.body1
                )
            }
            // The background is the Int from LandingAssets.getDividerColor, wrapped by Color(Int)
            // as an ARGB value; elevation null draws the button flat.
            Button(
                onClick = { cardModel.dismissWelcome(context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getDimensionDp(R.dimen.feed_card_button_height)),
                elevation = null,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(LandingAssets.getDividerColor(context)),
                    contentColor = MaterialTheme.colors.onPrimary
                )
            ) {
                // Falls back to the confirm string only when label is null; an empty label still
                // shows as empty text.
                Text(
                    text = cardModel.label ?: stringResource(R.string.confirm),
                    color = colorResource(R.color.white),
                    fontSize = MaterialTheme.typography.button.fontSize,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
