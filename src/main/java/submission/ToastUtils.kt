package submission

import com.weldatra.advodroid.WeldaTraApplication
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows [Toast]s, on the main thread whatever thread calls. The calls without a context use the
 * application context.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows the text for the duration ([Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG]); nothing for an empty text. */
    @JvmStatic
    fun show(context: Context?, message: CharSequence?, duration: Int) {
        val appContext = (context ?: applicationContext())?.applicationContext ?: return
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, message, duration).show() }
        }
    }

    /** Shows the string resource for the duration. */
    @JvmStatic
    fun show(context: Context?, @StringRes messageRes: Int, duration: Int) {
        val appContext = context ?: applicationContext() ?: return
        show(appContext, appContext.getString(messageRes), duration)
    }

    /** Shows the string resource briefly. */
    @JvmStatic
    fun show(@StringRes messageRes: Int) = show(null, messageRes, Toast.LENGTH_SHORT)

    /** Shows the text briefly. */
    @JvmStatic
    fun show(message: CharSequence?) = show(null, message, Toast.LENGTH_SHORT)

    /** See [show]. */
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?, duration: Int) = show(context, message, duration)

    /** See [show]. */
    @JvmStatic
    fun showToast(context: Context?, @StringRes messageRes: Int, duration: Int) = show(context, messageRes, duration)

    /** Shows the string resource briefly. */
    @JvmStatic
    fun showToast(@StringRes messageRes: Int) = show(messageRes)

    /** See [show]. */
    @JvmStatic
    fun showText(context: Context?, message: CharSequence?, duration: Int) = show(context, message, duration)

    /** Shows the text briefly. */
    @JvmStatic
    fun showText(message: CharSequence?) = show(message)

    /** Shows the string resource briefly. */
    @JvmStatic
    fun showMessage(@StringRes messageRes: Int) = show(messageRes)

    /** Shows the string resource briefly. */
    @JvmStatic
    fun showResource(@StringRes messageRes: Int) = show(messageRes)

    /** Shows the error message (a string resource) for long. */
    @JvmStatic
    fun showError(@StringRes messageRes: Int) = show(null, messageRes, Toast.LENGTH_LONG)

    /** Shows the error text for long. */
    @JvmStatic
    fun showError(message: CharSequence?) = show(null, message, Toast.LENGTH_LONG)

    /** Shows the error message (a string resource) for long. */
    @JvmStatic
    fun showErrorToast(@StringRes messageRes: Int) = showError(messageRes)

    /** The application context, or null before the application is created. */
    private fun applicationContext(): Context? = WeldaTraApplication.getInstance()
}
