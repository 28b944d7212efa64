/*
 * Unlocks a debug settings screen through a hidden gesture. Ten clicks on a preference while media
 * volume is zero arm a shake detector, and a shake then launches DebugSettingsActivity. The click
 * listener set up at construction drives everything and keeps the instance reachable. The shake
 * listener field is the only link between arming and disarming.
 */
package app.debug

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.media.AudioManager
import androidx.preference.Preference
import timber.log.Timber
import com.weldatra.advodroid.util.debug.DebugSettingsActivity

class DebugMenuTrigger(private val context: Context, clickTarget: Preference) {
    private var shakeListener: com.squareup.seismic.ShakeDetector? = null
    /**
     * Counts every click and is never reset, so the check for exactly ten can arm the detector at
     * most once per instance.
     */
    private var clickCount = 0
    private var debugOpened = false

    companion object {
        fun install(context: Context, clickTarget: Preference) {
            DebugMenuTrigger(context, clickTarget)
        }
    }

    init {
        clickTarget.setOnPreferenceClickListener {
            handleClick()
            true
        }
    }

    // The tenth click with muted media volume arms the shake detector
    private fun handleClick(): Boolean {
        clickCount++
        if (clickCount == 10 && isSilent()) {
            Timber.d("Click target reached, waiting for shake event...")
            registerShakeListener()
        }
        // An eleventh or later click while armed disarms the detector; for example, a silent tenth
        // click followed by an eleventh stops it before any shake.
        if (clickCount > 10 && shakeListener != null) {
            Timber.d("Too many clicks, don't do anything further")
            unregisterShakeListener()
        }
        return true
    }

    private fun isSilent(): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    private fun registerShakeListener() {
        val shakeListener = com.squareup.seismic.ShakeDetector { openDebugSettings() }
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeListener.start(manager)

        this.shakeListener = shakeListener
    }

    private fun unregisterShakeListener() {
        shakeListener?.stop()
        shakeListener = null
    }

    private fun openDebugSettings() {
        if (debugOpened) {
            // guard against a second call
            return
        }
        // Set before launching so that a repeated shake callback returns early; it is never
        // cleared, so the screen opens at most once per instance.
        debugOpened = true
        unregisterShakeListener()
        context.startActivity(Intent(context, DebugSettingsActivity::class.java))
    }
}
