/*
 * Placement callback that puts the wrapped placeable at its parent's origin.
 */
package app.feature

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
