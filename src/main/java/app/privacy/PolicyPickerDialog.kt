/*
 * Shows a privacy policy in a dialog that cannot be cancelled and reports the user's accept or
 * decline to a callback. onCreateDialog inflates the layout, loads the policy into a web view and
 * builds the alert. onResume then sets the checkbox from the fragment arguments and replaces the
 * accept button's click handler, so accepting needs a ticked box. Results go through
 * resolveListener, which tries the parent fragment, then the activity, then the listener stored by
 * newInstance.
 */
package app.privacy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.TermsWebBinding
import app.feature.FileUtils
import submission.AuthDialogHelper
import com.weldatra.cgdb.android.googleplay.R
import java.lang.ref.WeakReference

/**
 * Dialog that shows the privacy policy and asks the user to accept it
 */
class PolicyPickerDialog : DialogFragment() {

    /**
     * Created in onCreateDialog and read later by onResume and both button handlers.
     */
    private lateinit var mViewBinder: TermsWebBinding
    private lateinit var mAlertDialog:AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        mViewBinder =
                DataBindingUtil.inflate(inflater, R.layout.alert_privacy, null, false)

        // The bundled file's text is handed to the web view as HTML with a UTF-8 encoding.
        val content = FileUtils.readFileContent(context, "privacy_policy_chinese.txt")
        mViewBinder.webView.loadData(content, "text/html", "utf-8");

        // Inside run the setters act on the builder, and create() is the block's result.
        mAlertDialog =
                AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
                        .run {
                            setCancelable(false)
                            setView(mViewBinder.root)
                            // the positive button click is replaced in onResume so the dialog stays open until the policy is accepted
                            setPositiveButton(R.string.accept_ch) { _, _ -> }
                            // Decline reports false and closes without looking at the checkbox.
                            setNegativeButton(R.string.decline_ch) { _, _ ->
                                resolveListener(this@PolicyPickerDialog)?.onPolicyAccepted(false)
                                mAlertDialog.dismiss()
                            }

                            create()
                        }
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so
        // only the buttons end it.
        mAlertDialog.setCanceledOnTouchOutside(false)
        return mAlertDialog
    }

    override fun onResume() {
        super.onResume()

        // Every resume resets the checkbox from the arguments, or to false if they are missing.
        // The button handle only exists once the dialog is shown, so the handler is bound here.
        if (::mAlertDialog.isInitialized) {
            // bind the accept button click
            mViewBinder.acceptCheckBox.isChecked = arguments?.getBoolean("com.weldatra.advodroid.baidu.KEY_ACCEPTED_POLICY") ?: false
            // This view listener replaces the AlertDialog handler that dismisses on every click,
            // so an unticked box leaves the dialog open.
            mAlertDialog.getButton(Dialog.BUTTON_POSITIVE)?.setOnClickListener {
                // proceed only when the policy checkbox is ticked
                if(mViewBinder.acceptCheckBox.isChecked){
                    resolveListener(this@PolicyPickerDialog)?.onPolicyAccepted(true)
                    mAlertDialog.dismiss()
                }else{
                    //show the policy error
                    activity?.let {
                        // The message is anchored to the scroll view, and the activity is passed
                        // in a WeakReference.
                        AuthDialogHelper.showMessage(WeakReference(it), mViewBinder.scrollView,
                            resources.getString(R.string.error_privacy_policy_ch), false , true, )
                    }
                }
            }
        }
    }

    companion object Factory2{
        /**
         * One static value is shared by every instance, and each newInstance call overwrites it.
         */
        private lateinit var mPolicySelectionEventListener:PolicyPickerCallback

        // prefer the current host so a recreated dialog reports to the live screen
        private fun resolveListener(dialog: PolicyPickerDialog): PolicyPickerCallback? =
            (dialog.parentFragment as? PolicyPickerCallback)
                ?: (dialog.activity as? PolicyPickerCallback)
                ?: if (::mPolicySelectionEventListener.isInitialized) mPolicySelectionEventListener else null

        @JvmStatic
        fun newInstance(listener: PolicyPickerCallback,  acceptedPrivacyPolicy: Boolean): DialogFragment {
            mPolicySelectionEventListener = listener
            val policyPickerDialog =  PolicyPickerDialog()
            Bundle().apply {
                // This is the same key onResume reads to set the checkbox.
                putBoolean("com.weldatra.advodroid.baidu.KEY_ACCEPTED_POLICY", acceptedPrivacyPolicy)
                policyPickerDialog.arguments = this
            }

            return policyPickerDialog
        }
    }

    interface PolicyPickerCallback{
        /**
         * Callback method for whether User Agreeed for Privacy Policy
         */
        fun onPolicyAccepted(selected: Boolean)
    }
}
