/*
 * Draws a small scroll position bar for a lazy list. LazyListScrollIndicator estimates the content
 * length in pixels and builds a lambda that reports how far the list has scrolled.
 * ScrollIndicatorForState adds the viewport offset and the scrolling flag from the same
 * LazyListState. The private ScrollIndicator then draws a track and a thumb on a fixed 60×4 dp
 * canvas, and only while a scroll is in progress. The bar runs horizontally or vertically
 * depending on the canvas shape.
 */
package activityfeed.likebutton

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private val IndicatorSize = 60.dp
private val IndicatorThickness = 4.dp

@Composable
public fun LazyListScrollIndicator(
    state: LazyListState,
    modifier: Modifier = Modifier,
    minScale: Float = 0.2f,
    maxScale: Float = 0.8f,
    colors: DropdownColors = DropdownDefaults.themedColors(),
) {
    val layoutInfo = state.layoutInfo
    // The first visible item's size stands in for the size of every item
    val itemSize: Int = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
    // The total length is estimated as item count × that size. With no visible items, itemSize is
    // 0, so totalSize is 0 and ScrollIndicator draws nothing.
    val totalSize: Int = layoutInfo.totalItemsCount * itemSize
    // The scrolled lambda is remembered per state and itemSize, so it is rebuilt when the measured
    // item size changes. It turns the index plus offset into pixels: for example, index 3 with 100
    // px items and offset 40 gives 340.
    ScrollIndicatorForState(
        state = state,
        totalSize = totalSize,
        modifier = modifier,
        minScale = minScale,
        maxScale = maxScale,
        colors = colors,
        scrolled = remember(state, itemSize) {
            { state.firstVisibleItemIndex * itemSize + state.firstVisibleItemScrollOffset }
        }
    )
}

@Composable
public fun ScrollIndicatorForState(
    state: LazyListState,
    totalSize: Int,
    modifier: Modifier = Modifier,
    minScale: Float = 0.2f,
    maxScale: Float = 0.8f,
    colors: DropdownColors = DropdownDefaults.themedColors(),
    scrolled: () -> Int,
) {
    // visibleSize is passed as totalSize minus the viewport's end offset, and it later serves as
    // the divisor that maps scrolled pixels to the thumb position.
    ScrollIndicator(
        scrolled = scrolled(),
        visibleSize = totalSize - state.layoutInfo.viewportEndOffset,
        totalSize = totalSize,
        modifier = modifier,
        isScrolling = state.isScrollInProgress,
        minScale = minScale,
        maxScale = maxScale,
        colors = colors
    )
}

/**
 * Adds a small indicator to the scrolling container/list.
 *
 * @param modifier modifier for the indicator
 */
@Composable
private fun ScrollIndicator(
    scrolled: Int,
    visibleSize: Int,
    totalSize: Int,
    modifier: Modifier,
    isScrolling: Boolean,
    minScale: Float,
    maxScale: Float,
    colors: DropdownColors,
) {
    // These checks throw IllegalArgumentException on any composition with bad scales. Keeping
    // maxScale below 1 means the thumb is always shorter than the track.
    require(minScale > 0f) { "min should be > 0f." }
    require(minScale <= maxScale) { "min should be < max." }
    require(maxScale < 1f) { "max should be less than 1f." }
    // Returning before the Canvas keeps a zero divisor out of the scale and offset math below.
    if (totalSize <= 0) return
    if (visibleSize <= 0) return
    Canvas(
        modifier = modifier
            .size(IndicatorSize, IndicatorThickness),
    ) {
        val isLtr = layoutDirection == LayoutDirection.Ltr
        // Orientation follows the canvas aspect. The default 60×4 dp is horizontal, and a
        // taller-than-wide size from the caller's modifier switches the bar to vertical.
        val isHorizontal = this.size.width >= this.size.height
        val size =
            if (isHorizontal) this.size.width else this.size.height
        val thickness =
            if (isHorizontal) this.size.height else this.size.width

        // This is the thumb's share of the track, clamped. For example, totalSize 1000 and
        // visibleSize 600 give 0.4, which stays as is within the default 0.2..0.8, while 0.9 would
        // clamp to 0.8.
        val scale = ((totalSize - visibleSize) / totalSize.toFloat()).coerceIn(minScale, maxScale)

        val scaledSize = size * scale
        val remainingSize = (size - scaledSize)
        // The thumb start moves along the free track in proportion to scrolled/visibleSize. On a
        // 60 px track with scale 0.4, the free part is 36 px, so scrolled 300 of 600 starts at 18
        // px. In right-to-left layouts this is mirrored to 36 − 18.
        val startOffset = if (isLtr) {
            (scrolled.toFloat() / visibleSize) * remainingSize
        } else {
            remainingSize - (scrolled.toFloat() / visibleSize) * remainingSize
        }
        val endOffset = scaledSize + startOffset
        // ycoord centres the stroke across the bar's thickness; drawIndicatorLine uses it as x for
        // vertical bars.
        val ycoord = thickness / 2

        // Nothing is drawn while the list is idle. The full track is painted first so the thumb
        // lands on top of it.
        if (isScrolling) {
            drawIndicatorLine(
                isHorizontal,
                ycoord,
                this,
                thickness,
                colors.trailingIconColor(isScrolling),
                0f,
                size
            )
            drawIndicatorLine(
                isHorizontal,
                ycoord,
                this,
                thickness,
                colors.textColor(isScrolling),
                startOffset,
                endOffset
            )
        }
    }
}

private fun drawIndicatorLine(
    isHorizontal: Boolean,
    ycoord: Float,
    scope: DrawScope,
    thickness: Float,
    brush: Brush,
    startOffset: Float,
    endOffset: Float
) {
    // Both points share the cross-axis centre, so the line runs along one axis. Round caps reach
    // half the stroke width past each end.
    val indicatorStart = if (isHorizontal) Offset(startOffset, ycoord) else Offset(ycoord, startOffset)
    val indicatorEnd = if (isHorizontal) Offset(endOffset, ycoord) else Offset(ycoord, endOffset)
    scope.drawLine(
        brush,
        start = indicatorStart,
        end = indicatorEnd,
        strokeWidth = thickness,
        cap = StrokeCap.Round
    )
}
