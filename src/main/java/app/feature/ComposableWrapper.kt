/*
 * Adapts a content lambda taking a height, composer and flags into a two-argument composable
 * function.
 */
package app.feature

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

class ComposableWrapper(
    private val content: (Dp, Composer?, Int) -> Unit,
    private val hostHeight: Dp,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, maskedFlags: Int) {
        // The body is skipped only when the masked bits equal 2 and the composer reports skipping;
        // otherwise the composer must be non-null.
        if ((maskedFlags and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(hostHeight, composer, flags and 0x70)
        }
    }
}
