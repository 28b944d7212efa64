/*
 * Supplies a fresh Compose boolean state, starting at false, on each invocation.
 */
package activityfeed.likebutton

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
