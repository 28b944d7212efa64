package app.feature

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.core.SessionStore
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.cgdb.android.googleplay.R
import submission.ToastUtils

/** Account requests the user sends by e-mail: feedback, and the export or deletion ("forget me") of their data. */
object AccountManager {

    /** Opens an e-mail to the feedback address. */
    @JvmStatic
    fun sendFeedback(activity: Activity) {
        sendMail(activity, arrayOf(activity.getString(R.string.feedback_email)), activity.getString(R.string.sendfeedback), "")
    }

    /** Opens an e-mail to the program's GDPR contacts asking to export ([export]) or to erase the user's data. */
    @JvmStatic
    fun startDataRequest(activity: Activity?, export: Boolean) {
        if (activity == null) {
            return
        }
        val subject = activity.getString(if (export) R.string.data_request_export_subject else R.string.data_request_forget_subject)
        val body = activity.getString(R.string.data_request_body, SessionStore.getUserId(), SessionStore.getProgramId())
        val contacts = WeldaTraApplication.getInstance().cacheManager.programDataCacheManager.gdprContactList
        sendMail(activity, contacts, subject, body)
    }

    private fun sendMail(activity: Activity, addresses: Array<String>, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, addresses)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(R.string.no_email_app)
        }
    }
}
