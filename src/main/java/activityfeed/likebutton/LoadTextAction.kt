/*
 * Wraps a load as a no-argument callback: fetchRegion hands back a string, and it is written into
 * the shared text state.
 */
package activityfeed.likebutton

import android.content.Context
import androidx.compose.runtime.MutableState

class LoadTextAction(
    private val isInitialized: Boolean,
    private val loadController: PreferenceStore,
    private val context: Context,
    private val text: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        requestLoad()
    }

    fun requestLoad() {
        // An instance built with isInitialized true does nothing when invoked, because the flag is
        // fixed at construction.
        if (!isInitialized) {
            loadController.fetchRegion(context) { text.value = it }
        }
    }
}
