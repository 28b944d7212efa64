package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * UI helpers: the soft keyboard, running on the UI thread, and toasts.
 */
object UiUtils {

    /** Hides the soft keyboard of the activity that the context wraps. */
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Runs the action on the activity's UI thread, unless the activity is finishing. */
    @JvmStatic
    fun runOnUiThread(activity: Activity?, action: () -> Unit) {
        if (activity == null || activity.isFinishing) return
        activity.runOnUiThread(action)
    }

    /** Shows the string resource, for long if [long]. */
    @JvmStatic
    fun showToast(context: Context?, @StringRes messageRes: Int, long: Boolean) {
        val appContext = context?.applicationContext ?: return
        Toast.makeText(appContext, messageRes, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
