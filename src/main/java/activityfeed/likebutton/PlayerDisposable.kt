package activityfeed.likebutton

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.concurrent.atomic.AtomicReference

/**
 * DisposableEffectResult which is used to release the video player when disposed.
 */
class PlayerDisposable(
    private val player: AtomicReference<SimpleExoPlayer?>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    /**
     * Called when the effect needs to be undone.
     */
    override fun dispose() {
        player.get()!!.release()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
