package activityfeed.likebutton

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Composable slot shown while an image is loading
 */
object ImageSuccessSlot {
    val slot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { imagePlaceholder() }
}
