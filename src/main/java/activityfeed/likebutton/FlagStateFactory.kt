/*
 * Zero-argument factory that returns a new Compose MutableState<Boolean> on every call, starting
 * at false.
 */
package activityfeed.likebutton

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FlagStateFactory : Function0<MutableState<Boolean>> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
