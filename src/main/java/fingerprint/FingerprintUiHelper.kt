package fingerprint

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.core.LandingAssets
import com.weldatra.advodroid.AppConstants.FingerprintResult
import com.weldatra.advodroid.events.FingerprintVerificationEvent
import org.greenrobot.eventbus.EventBus

/**
 * State of the fingerprint dialog (verify_fingerprint): the message under the sensor icon. Its button gives up
 * the fingerprint check.
 */
class FingerprintUiHelper : BaseObservable() {

    @get:Bindable
    var message: String? = null
        set(value) {
            field = value
            notifyChange()
        }

    fun onButtonClick() {
        EventBus.getDefault().post(FingerprintVerificationEvent(FingerprintResult.FINGERPRINT_CANCEL))
    }

    companion object {
        /** Shows the sensor icon in the program's accent colour. */
        @JvmStatic
        fun setupFingerprintView(frame: FrameLayout, image: ImageView) {
            image.setColorFilter(LandingAssets.getAccentColor(frame.context))
        }
    }
}
