/*
 * Shows a dialog that can't be cancelled and runs fingerprint verification. It inflates a
 * data-binding layout whose view model is a FingerprintUiHelper. A FingerprintCallback starts
 * authentication on resume, and the dialog reacts to FingerprintVerificationEvent posts on the
 * main thread. Between onResume and onPause it is registered on the default EventBus; onPause
 * unregisters it, cancels authentication and stops any countdown. A timeout event pauses
 * authentication for 30 seconds, then resumes it; success dismisses, and lockout sets
 * SessionStore.disablePinCodeLock and posts a keyguard setup event before dismissing.
 */
package fingerprint

import android.app.DialogFragment
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.AppConstants.FingerprintResult
import com.weldatra.advodroid.AppConstants.LoginPromptType
import com.weldatra.advodroid.events.DeviceMiriFenEvent
import com.weldatra.advodroid.events.FingerprintVerificationEvent
import com.weldatra.cgdb.android.googleplay.R
import app.core.SessionStore
import app.databinding.ButtonImageBinding
import app.norravio.DeviceMiriFen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FingerprintDialogFragment : DialogFragment() {
    private var mBinding: ButtonImageBinding? = null
    private lateinit var mDeviceMiriFenManager: DeviceMiriFen
    private lateinit var mFingerPrintUiHelper: FingerprintCallback
    private var mViewModel: FingerprintUiHelper? = null
    private var mTimeoutTimer: CountDownTimer? = null
    /**
     * True only while the 30-second countdown runs, so a cancel event arriving then doesn't
     * restart authentication.
     */
    private var mTimeoutRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retain this instance so it isn't destroyed when the orientation changes
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.verify_fingerprint, null, false)
        mViewModel = FingerprintUiHelper()
        mViewModel!!.message =
            getString(R.string.use_fingerprint_to_verify)

        mDeviceMiriFenManager = DeviceMiriFen(activity)
        mFingerPrintUiHelper = FingerprintCallback(mDeviceMiriFenManager)

        mBinding?.setViewModel(mViewModel)

        // Back presses and outside touches can't close the dialog; within this class only onEvent
        // calls dismiss.
        isCancelable = false

        return mBinding?.root
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        // The guard keeps onPause from throwing if onCreateView never assigned the callback.
        if (::mFingerPrintUiHelper.isInitialized) {
            mFingerPrintUiHelper.cancel()
        }
        if (mTimeoutTimer != null) {
            mTimeoutTimer!!.cancel()
            mTimeoutRunning = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        mFingerPrintUiHelper.authenticate(null)
    }

    private fun startTimeout() {
        // The timer is built once and reused, so a later timeout restarts the same 30-second
        // countdown from the top.
        if (mTimeoutTimer == null) {
            mTimeoutTimer =
                object : CountDownTimer(30000L, 1000L) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates the seconds shown, e.g. 12,400 ms left shows
                        // 12.
                        mViewModel?.message =
                            getString(
                                R.string.to_many_failed_attempts,
                                millisUntilFinished / 1000
                            )
                    }

                    override fun onFinish() {
                        mViewModel?.message =
                            getString(R.string.use_fingerprint_to_verify)
                        mTimeoutRunning = false
                        mFingerPrintUiHelper.authenticate(null)
                    }
                }
        }
        mTimeoutRunning = true
        // Authentication stays stopped during the countdown; onFinish restores the prompt and
        // authenticates again.
        mFingerPrintUiHelper.cancel()
        mTimeoutTimer?.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(miriFenEvent: FingerprintVerificationEvent) {
        when (miriFenEvent.currentStage) {
            FingerprintResult.FINGERPRINT_SUCCESS -> dismiss()
            FingerprintResult.FINGERPRINT_TIMEOUT -> startTimeout()
            FingerprintResult.FINGERPRINT_LOCKOUT -> {
                SessionStore.disablePinCodeLock = true
                EventBus.getDefault().post(DeviceMiriFenEvent(LoginPromptType.KEYGUARD_LOGIN_SETUP))
                dismiss()
            }
            FingerprintResult.FINGERPRINT_HELP, FingerprintResult.FINGERPRINT_FAIL,
            FingerprintResult.FINGERPRINT_CANCEL -> {
                mViewModel?.message =
                    getString(R.string.fingerprint_read_failed)
                mBinding?.mLabel
                    ?.announceForAccessibility(mViewModel?.message)
                // Help and fail only update and announce the message; a cancel also restarts
                // authentication unless a countdown is running.
                if (miriFenEvent.currentStage == FingerprintResult.FINGERPRINT_CANCEL && !mTimeoutRunning) {
                    mFingerPrintUiHelper.authenticate(null)
                }
            }
            else -> dismiss()
        }
    }

    companion object
}
