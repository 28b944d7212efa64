/*
 * Shows a password form and checks the entered password against the current session through the
 * injected AuthRequests service. The bound PasswordViewModel holds the title, error text and
 * keyboard visibility, and onCreateView must set it and the progress dialog up before login runs.
 * The editor's Done action calls login. Success dismisses the dialog and posts
 * LoginSuccessfulEvent; failures show a retry dialog, a no-connection dialog, an inline error with
 * an info icon, or a toast followed by logout. Keyboard visibility events are handled only between
 * onResume and onPause.
 */
package login.fragment

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.requests.AuthRequests
import app.core.LandingAssets
import app.core.SessionStore
import app.databinding.LoginFormBinding
import app.feature.SessionHelper
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import com.weldatra.advodroid.events.LoginSuccessfulEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import submission.AuthDialogHelper
import submission.ToastUtils
import submission.ViewUtils
import viewmodel.PasswordViewModel
import javax.inject.Inject

@AndroidEntryPoint
class PasswordLoginIdentityFragment : HiltLoginFragment() {

    private var passwordBinding: LoginFormBinding? = null
    private var passwordViewModel = PasswordViewModel()
    private var progressDialog: ProgressDialog? = null

    @Inject
    @Transient
    lateinit var mAuthenticationService: AuthRequests

    fun setUpHideKeyboardOnTouch() {
        passwordBinding?.formContainer?.setOnTouchListener { v, event ->
            ViewUtils.hideKeyboard(activity)
            // Returning false leaves the touch unconsumed, so the container's normal touch
            // handling still runs after the keyboard is hidden.
            false
        }
    }

    override fun onBackPressed2(): Boolean {
        return false
    }

    fun login(viewModel: PasswordViewModel?) {

        // A null or blank password returns at once, with no request, dialog or error text.
        if (viewModel != null && viewModel.getPassword() != null && !viewModel.getPassword()!!.isBlank()) {
            progressDialog?.show()
            passwordViewModel.setErrorText("")
            mAuthenticationService.validateSession(SessionStore.getSessionId(), SessionStore.getProgramId(), viewModel.getPassword(), ::onLoginSuccess, object : ApiErrorHandler() {

                override fun onTimeout(e: ApiErrorResponse) {
                    super.onTimeout(e)
                    progressDialog?.dismiss()
                    // The retry passes this fragment's own view model, not the argument given to
                    // the first call.
                    AuthDialogHelper.showTimeoutDialog(activity) { login(passwordViewModel) }
                }

                override fun onNoConnection(e: ApiErrorResponse) {
                    super.onNoConnection(e)
                    progressDialog?.dismiss()
                    AuthDialogHelper.showNoConnectionDialog(activity, false, true)
                }

                override fun handleApiError(errorResponse: ApiErrorResponse) {

                    // The dialog is dismissed for every status, but only 401, 403 and 404
                    // responses that carry errors get a visible reaction; other statuses end
                    // silently.
                    progressDialog?.dismiss()
                    when (errorResponse.statusCode) {
                        401, 403, 404 -> if (errorResponse.hasErrors()) {
                            // Only the first error is read, and its lookup code picks the outcome:
                            // "1" shows the title inline, "5" shows a toast and logs out, and any
                            // other code shows nothing.
                            val err = errorResponse.getErrors().get(0) as ApiErrorResponse.ApiError
                            val code = err.lookupCode
                            if ("1".contentEquals(code)) {
                                passwordViewModel.setErrorText(
                                    err.title
                                )
                                var drawable: Drawable? = null
                                // When the fragment is detached, activity is null and the drawable
                                // stays null.
                                if (activity != null) {
                                    drawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_info)
                                }
                                ViewUtils.tintDrawable(drawable, LandingAssets.getPrimaryColor(activity))
                                passwordBinding?.titleText?.setCompoundDrawablesWithIntrinsicBounds(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                            } else if ("5".contentEquals(code)) {
                                ToastUtils.showToast(activity, err.title, Toast.LENGTH_LONG)
                                if (activity != null) {
                                    SessionHelper.logout(activity!!, true)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * The response body is not read; reaching this callback alone counts as success.
     */
    private fun onLoginSuccess(response: String) {
        progressDialog?.dismiss()
        EventBus.getDefault().post(LoginSuccessfulEvent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        passwordBinding = DataBindingUtil.inflate(inflater, R.layout.session_guard_password_fragment, container, false)
        passwordViewModel.setTitle(getString(R.string.continue_with_password))
        passwordViewModel.setKeyboardVisible(false)
        // The dialog cannot be cancelled by the user, so it stays up until the success callback or
        // an error callback dismisses it.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(resources.getString(R.string.awaiting_awesomeness))
        // The view model is set before the validator and touch listener, so the layout has form
        // state as soon as it is bound.
        passwordBinding?.setFormState(passwordViewModel) // the setter registers the binding for its changes
        // Gives the layout a reference to this fragment.
        passwordBinding?.validator = this
        setUpHideKeyboardOnTouch()

        return passwordBinding?.root
    }

    /**
     * Acts only on the Done action: it hides the keyboard and logs in when the bound form holds a
     * non-blank password. It returns false in every case, so the action is never marked as
     * consumed.
     */
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(activity)
            val isReady = (passwordBinding != null
                    && passwordBinding!!.formState != null
                    && passwordBinding!!.formState!!.getPassword() != null
                    && !passwordBinding!!.formState!!.getPassword()!!.isBlank())

            if (isReady) {
                login(passwordBinding?.formState)
            }
        }
        return false
    }

    /**
     * No thread mode is given, so EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    fun onEvent(visibilityEvent: KeyboardVisibilityEvent) {
        passwordViewModel.setKeyboardVisible(visibilityEvent.visible)
    }

    override fun onPause() {
        // Paired with the register call in onResume, so events reach this fragment only while it
        // is resumed.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }
}
