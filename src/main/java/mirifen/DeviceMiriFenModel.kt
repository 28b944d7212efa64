package mirifen

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.core.LandingAssets
import app.core.SessionStore
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.DeviceMiriFenEvent
import com.weldatra.cgdb.android.googleplay.R
import jobqueue.UploadJobManager
import logout.LogoutJob
import org.greenrobot.eventbus.EventBus
import submission.ViewUtils
import utils.LogoutManager

/**
 * View model of the device session guard screens (session_guard_activity and its fragments): the user either
 * continues into the guarded session with the device's own authentication, or signs out to log in again.
 */
class DeviceMiriFenModel : BaseObservable() {

    /** Whether the user chose fingerprint sign-in on this device; otherwise the screen lock guards the session. */
    private var remembered = false

    private var jobManager: UploadJobManager? = null

    /** True once the user asked to sign out; the state view shows the progress. */
    private var signingOut = false

    /** Label of the button that continues into the session. */
    @get:Bindable
    var message: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(115)
        }

    fun setRemembered(remembered: Boolean) {
        this.remembered = remembered
    }

    fun setJobManager(jobManager: UploadJobManager?) {
        this.jobManager = jobManager
    }

    fun onContinueClick(view: View) {
        val stage = if (remembered) AppConstants.LoginPromptType.FINGERPRINT_LOGIN
                    else AppConstants.LoginPromptType.KEYGUARD_LOGIN
        EventBus.getDefault().post(DeviceMiriFenEvent(stage))
    }

    fun onLoginWithSameAccountClick(view: View) {
        signingOut = true
        notifyChange()
        jobManager?.addJobInBackground(LogoutJob(SessionStore.getSessionId(), SessionStore.getUserKeyId()))
        LogoutManager.logout(view.context, SessionStore.getProgramId())
    }

    companion object {

        @JvmStatic
        fun bindPrimaryButton(button: Button, model: DeviceMiriFenModel?) {
            button.isEnabled = model == null || !model.signingOut
            button.setTextColor(LandingAssets.getTextColor(button.context))
        }

        @JvmStatic
        fun applyBackground(button: Button, model: DeviceMiriFenModel?) {
            val background = ContextCompat.getDrawable(button.context, R.drawable.transparent_button)?.mutate()
            if (background != null) {
                ViewUtils.tintDrawable(background, LandingAssets.getAccentColor(button.context))
                button.background = background
            }
        }

        @JvmStatic
        fun applyGuestButton(button: Button, model: DeviceMiriFenModel?) {
            button.visibility = if (model != null && !model.signingOut) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun bindStateView(stateView: SCMultiStateView, model: DeviceMiriFenModel?) {
            stateView.viewState = if (model != null && model.signingOut) SCMultiStateView.VIEW_STATE_LOADING
                                  else SCMultiStateView.VIEW_STATE_CONTENT
        }

        @JvmStatic
        fun applyTextColor(textView: TextView, model: DeviceMiriFenModel?) {
            textView.setTextColor(LandingAssets.getTextColor(textView.context))
        }

        @JvmStatic
        fun applyTextStyle(textView: TextView, model: DeviceMiriFenModel?) {
            textView.setShadowLayer(1f, 0f, 1f, LandingAssets.getDividerColor(textView.context))
        }

        /** Colours the link that leads out of the guard (forgot password) in the program's accent colour. */
        @JvmStatic
        fun bindGuard(textView: TextView, model: DeviceMiriFenModel?) {
            textView.setTextColor(LandingAssets.getAccentColor(textView.context))
            textView.setLinkTextColor(LandingAssets.getAccentColor(textView.context))
        }

        /** Colours the status line of the fingerprint prompt in the program's text colour. */
        @JvmStatic
        fun bindStatus(textView: TextView, model: DeviceMiriFenModel?) {
            textView.setTextColor(LandingAssets.getTextColor(textView.context))
        }
    }
}
