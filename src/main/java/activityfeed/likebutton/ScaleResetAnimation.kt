/*
 * Builds a suspend block that shrinks the given state from 1.5 back to 1 with the given spec. It
 * suspends until the animation ends instead of returning a job.
 */
package activityfeed.likebutton

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun ScaleResetAnimation(
    animationSpec: AnimationSpec<Float>,
    scale: MutableState<Float>,
): suspend CoroutineScope.() -> Unit = {
    animate(
        initialValue = 1.5f,
        targetValue = 1f,
        initialVelocity = 0f,
        animationSpec = animationSpec
    ) { value, _ ->
        scale.value = value
    }
}
