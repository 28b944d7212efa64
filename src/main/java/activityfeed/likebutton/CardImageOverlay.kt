/*
 * Shows a feed card's image across the full width at a fixed 1.77 width-to-height ratio, loads it
 * with Coil, crops it to fill the box and reports taps through onCardClicked.
 */
package activityfeed.likebutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun CardImageOverlay(url: String?, contentDescription: String?, onCardClicked: () -> Unit) {
    // The overlay colour resource is the placeholder, and the image fades in over 250 ms.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(250)
        .placeholder(R.color.article_card_overlay)
        .build()

    // ImageEmptySlot.slot fills the loading state; at 354 dp wide the box is 200 dp tall.
    SubcomposeAsyncImage(
        request,
        contentDescription,
        Modifier.fillMaxWidth().aspectRatio(1.77f).clickable { onCardClicked() },
        loading = ImageEmptySlot.slot,
        contentScale = ContentScale.Crop
    )

}
