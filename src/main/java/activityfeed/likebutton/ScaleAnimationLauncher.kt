/*
 * Builds a suspend block that, when run in a scope, launches a child job that grows a float state
 * from 1 to 1.5 with the given spec, then returns that job at once.
 */
package activityfeed.likebutton

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ScaleAnimationLauncher(
    spec: AnimationSpec<Float>,
    scale: MutableState<Float>
): suspend CoroutineScope.() -> Job = {
    launch {
        // Each frame's value goes straight into the shared state, so any reader recomposes with
        // the growing size.
        animate(
            initialValue = 1f,
            targetValue = 1.5f,
            initialVelocity = 0f,
            animationSpec = spec
        ) { value, _ ->
            scale.value = value
        }
    }
}
