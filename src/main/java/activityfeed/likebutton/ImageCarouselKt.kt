/*
 * Renders a swipeable horizontal image pager with two overlays stacked on it in a Box: a row of
 * dots at the bottom center and a page-count badge at the bottom end. ImageCarousel owns the pager
 * state and passes its current page to DotIndicator and PageCounter, so both overlays recompose
 * whenever the page changes. The same page index is also reported to the caller through a
 * callback. Sizes and paddings come from dimension resources through getDimensionDp.
 */
package activityfeed.likebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.feature.getDimensionDp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Builds one pager page per URL in list order. Only page 0 receives imageContentDescription, and
 * every other page gets null. A tap on any page calls onCardClicked without an index, so callers
 * that need to know the tapped image must track it through onImageChanged.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageCarousel(
    imageUrls: List<String>,
    imageContentDescription: String?,
    modifier: Modifier = Modifier,
    onImageChanged: (Int) -> Unit,
    onCardClicked: () -> Unit
) {
    // The pager state is remembered, so the current page survives recomposition. It starts at page
    // 0 because no initial page is passed.
    val pagerState = rememberPagerState()
    // The effect is keyed on the current page. It runs once on first composition with page 0, then
    // again only when the page actually changes, so recompositions that stay on the same page do
    // not repeat the callback.
    LaunchedEffect(pagerState.currentPage) {
        onImageChanged(pagerState.currentPage)
    }
    // The Box draws its children in order, so the two indicators are drawn over the pager. For
    // example, with three URLs on page index 1, the second dot is white and the badge reads 2/3.
    Box {
        // Carousel
        HorizontalPager(
            count = imageUrls.size,
            modifier = modifier,
            state = pagerState
        ) { index ->
            CardImageOverlay(
                url = imageUrls[index],
                contentDescription = if (index == 0) imageContentDescription else null,
                onCardClicked = { onCardClicked() }
            )
        }

        // Dots indicator
        DotIndicator(
            count = imageUrls.size,
            selectedIndex = pagerState.currentPage,
            modifier = Modifier.align(Alignment.BottomCenter)
        )

        // Image indicator
        PageCounter(
            current = pagerState.currentPage + 1,
            total = imageUrls.size,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Shows current and total exactly as given, so the caller must already convert to a one-based
 * position. The badge is drawn on a black background at half opacity.
 */
@Composable
fun PageCounter(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .padding(
                end = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding),
                bottom = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding)
            ),
        color = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp
    ) {
        // The icon and the text are centered vertically and separated by mini_padding.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding),
                    vertical = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.mini_padding)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.mini_padding)
            )
        ) {
            Icon(
                painter = painterResource(com.weldatra.cgdb.android.googleplay.R.drawable.ic_gallery_image),
                contentDescription = null,
                modifier = Modifier.size(
                    getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.small_icon_20)
                ),
                tint = Color.White
            )
            // With current = 2 and total = 5, the text is "2/5".
            Text(
                text = "$current/$total",
                color = Color.White,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Draws count dots. Only the dot whose index equals selectedIndex is white, and all the others are
 * gray. If selectedIndex is outside 0 until count, every dot stays gray.
 */
@Composable
fun DotIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    Surface(
        shape = RoundedCornerShape(
            getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.x2_5_padding)
        ),
        modifier = modifier.padding(
            bottom = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding)
        ),
        color = colorResource(com.weldatra.cgdb.android.googleplay.R.color.black),
    ) {
        // wrapContentWidth lets the rounded black pill shrink to fit the dots instead of
        // stretching across the carousel.
        LazyRow(
            modifier = Modifier
                .padding(
                    horizontal = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding),
                    vertical = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.mini_padding)
                )
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // For count = 3 and selectedIndex = 1, the row is: gray dot, gap, white dot, gap, gray
            // dot.
            items(count) { index ->
                if (index == selectedIndex) {
                    Box(
                        modifier = Modifier
                            .size(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding))
                            .clip(CircleShape)
                            .background(Color.White)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.half_padding))
                            .clip(CircleShape)
                            .background(Color.Gray)
                    )
                }
                // Gap between dots, none after the last one
                if (index != count - 1) {
                    // The Spacer has no size of its own. Its horizontal padding on both sides
                    // makes the gap twice micro_padding wide.
                    Spacer(
                        modifier = Modifier.padding(
                            horizontal = getDimensionDp(com.weldatra.cgdb.android.googleplay.R.dimen.micro_padding)
                        )
                    )
                }
            }
        }
    }
}
