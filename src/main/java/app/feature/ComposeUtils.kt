package app.feature

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** A dimension resource (values/dimens.xml) as Dp, for Compose paddings and sizes. */
@Composable
@ReadOnlyComposable
fun getDimensionDp(@DimenRes id: Int): Dp = dimensionResource(id)

/** Same as [getDimensionDp]. */
@Composable
@ReadOnlyComposable
fun dimenResource(@DimenRes id: Int): Dp = dimensionResource(id)

/** Compose helpers of the feed cards. */
object ComposeUtils {

    /** Plays the platform's key-press haptic feedback on [view]. */
    fun performClickHaptic(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * Measures the width [viewToMeasure] would take, then lays out [content] with that width, so that content whose
     * text changes keeps a steady width.
     */
    @Composable
    fun MeasureViewWidth(viewToMeasure: @Composable () -> Unit, content: @Composable (Dp) -> Unit) {
        SubcomposeLayout { constraints ->
            val measuredWidth = subcompose("viewToMeasure", viewToMeasure)
                .maxOfOrNull { it.measure(Constraints()).width } ?: 0
            val placeables = subcompose("content") { content(measuredWidth.toDp()) }
                .map { it.measure(constraints) }
            val width = placeables.maxOfOrNull { it.width } ?: 0
            val height = placeables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
