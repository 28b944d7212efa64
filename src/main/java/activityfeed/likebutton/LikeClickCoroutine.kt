/*
 * Plays a like tap as a suspend block: first ScaleAnimationLauncher, then ScaleResetAnimation,
 * both sharing one 75 ms bouncing tween and the same scale state, and finally it clears liked.
 */
package activityfeed.likebutton

import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

//--------------------------------------------------------------------[ LIKE ANIMATION ]--------------------------------------------------------------------

class LikeClickCoroutine(
    private val scale: MutableState<Float>,
    private val liked: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

// The tween shared by both scale animations
        val animationSpec: TweenSpec<Float> = tween(
            durationMillis = 75,
            easing = EaseOutBounce)

        // coroutineScope suspends until this block and all its children finish, so the reset never
        // starts partway through the scale.
        coroutineScope(ScaleAnimationLauncher(animationSpec, scale))

// Launching the animation that resets the scale
        coroutineScope {
            // The enclosing coroutineScope waits for this launch, so liked is cleared only after
            // the reset ends.
            launch(block = ScaleResetAnimation(animationSpec, scale))
        }

// Resetting the variable
        liked.value = false

    }

}
