package app.feature

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** A dimension resource (values/dimens.xml) as Dp, for Compose paddings and sizes. */
@Composable
@ReadOnlyComposable
fun getDimensionDp(@DimenRes id: Int): Dp = dimensionResource(id)

/** Same as [getDimensionDp]. */
@Composable
@ReadOnlyComposable
fun dimenResource(@DimenRes id: Int): Dp = dimensionResource(id)
