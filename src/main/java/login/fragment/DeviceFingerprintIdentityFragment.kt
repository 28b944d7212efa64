/*
 * Shows a fingerprint prompt and turns results, which arrive as FingerprintVerificationEvent posts
 * on the EventBus, into status text on the bound FingerprintViewModel. onCreateView must run
 * first, because it builds the DeviceMiriFen manager and the FingerprintCallback that onResume,
 * onPause and the timer use. onResume registers for events and starts listening, or posts a
 * navigation event when fingerprints are unusable or not enrolled. A timeout starts a 30-second
 * countdown before listening resumes, and a lockout marks SessionStore as locked out.
 */
package login.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.SessionStore
import app.databinding.ImageCardBinding
import app.norravio.DeviceMiriFen
import app.fragment.BaseFragment
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.events.FingerprintVerificationEvent
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.cgdb.android.googleplay.R
import fingerprint.FingerprintCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.FingerprintViewModel

class DeviceFingerprintIdentityFragment : BaseFragment() {

    private var binding: ImageCardBinding? = null

    private lateinit var mDeviceMiriFenManager: DeviceMiriFen

    private var viewModel = FingerprintViewModel()
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mFingerPrintUiHelper: FingerprintCallback


    // Counts down the lockout period, then listens for a fingerprint again
    fun initContextWrapper() {
        // The timer is built only once, so later timeouts call start on the same instance instead
        // of creating a new one.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(
                30000L,
                1000L
            ) {
                override fun onFinish() {
                    viewModel.setStatusText(getString(R.string.use_fingerprint_to_verify))
                    mFingerPrintUiHelper.authenticate(null)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The format argument is whole seconds left, truncated: 29400 ms remaining
                    // gives 29.
                    viewModel.setStatusText(getString(R.string.to_many_failed_attempts, millisUntilFinished / 1000))
                }
            }
        }
        countDownTimer?.start()
        // Listening stops while the countdown runs, and onFinish calls authenticate again when it
        // ends.
        mFingerPrintUiHelper.cancel()
    }

    override fun onBackPressed2(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.session_guard_fragment, container, false)
        viewModel.setStatusText(resources.getString(R.string.continue_with_fingerprint))
        binding?.setViewModel(viewModel)
        // Both lateinit fields are set here, so onResume, onPause and initContextWrapper fail if
        // they run before onCreateView.
        mDeviceMiriFenManager = DeviceMiriFen(requireActivity())
        mFingerPrintUiHelper = FingerprintCallback(mDeviceMiriFenManager)

        return binding?.root
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks, so onTick and onFinish do not call getString or
        // authenticate after the fragment is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(miriFenEvent: FingerprintVerificationEvent) {

        // Help and fail results only replace the status text and read it aloud for accessibility
        // users.
        if (miriFenEvent.currentStage == AppConstants.FingerprintResult.FINGERPRINT_HELP || miriFenEvent.currentStage == AppConstants.FingerprintResult.FINGERPRINT_FAIL) {
            viewModel.setStatusText(getString(R.string.fingerprint_read_failed))
            binding?.labelView?.announceForAccessibility(
                viewModel.getStatusText()
            )
        } else if (miriFenEvent.currentStage == AppConstants.FingerprintResult.FINGERPRINT_TIMEOUT) {
            initContextWrapper()
        } else if (miriFenEvent.currentStage == AppConstants.FingerprintResult.FINGERPRINT_LOCKOUT) {
            viewModel.setStatusText(getString(R.string.to_many_failed_attempts_disabled))
            // Unlike a timeout, a lockout starts no timer, so this fragment makes no further
            // authenticate call until onResume runs again.
            SessionStore.setFingerprintLockedOut(true)
        }
    }

    override fun onPause() {
        mFingerPrintUiHelper.cancel()
        // Registration is paired with onResume, so events are handled only while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Both checks must pass; otherwise the flow is sent to the keyguard route named by the
        // event string.
        if (mDeviceMiriFenManager.isFingerprintUsable && mDeviceMiriFenManager.hasFingerprintEnrolled) {
            mFingerPrintUiHelper.authenticate(null)
        } else {
            EventBus.getDefault().post(FlowNavigationEvent("flow_launch_keyguard_clear_fingerprint"))
        }
    }

    companion object
}
