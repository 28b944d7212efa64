/*
 * Companion functions pass dialog display, intent handling and dismissal on to DialogManager, and
 * only the check dialog gets an extra region-dependent argument.
 */
package app.feature

import android.content.Context
import android.content.Intent
import com.weldatra.cgdb.android.googleplay.R
import dialogs.DialogManager

class DialogHelper() {
    companion object {
        fun showCheckDialog(context: Context,
                            checkActionConsumer: e3.a_2<Int>, positiveButtonText: String, negativeButtonText: String) {
            // The last argument is the key string resource only when NetworkUtils.isChinaRegion()
            // returns true, and an empty string otherwise, so callers never pass it themselves.
            DialogManager.showCheckDialog(context,
                checkActionConsumer,
                positiveButtonText,
                negativeButtonText,
                if (NetworkUtils.isChinaRegion()) context.getString(
                    R.string.baidu_key) else "")
        }

        fun showAlertDialog(context: Context) {
            DialogManager.showAlertDialog(context)
        }

        fun handleDialogIntent(intent: Intent, context: Context) {
            DialogManager.handleDialogIntent(intent, context)
        }

        fun dismissDialog(context: Context) {
            DialogManager.dismissDialog(context)
        }
    }
}
