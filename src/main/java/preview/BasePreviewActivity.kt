package preview

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The screen that pages through the picked items (one [PreviewItemFragment] each) and lets the user crop them and
 * put stickers on them. Subclasses lay the screen out and provide its bottom bar and loading view.
 */
abstract class BasePreviewActivity : AppCompatActivity(), PreviewItemFragment.PreviewItemCallback {

    /** The bar under the preview, shown while a sticker is moved. */
    protected abstract val bottomBar: View

    /** Shown over the preview while the edits are saved. */
    protected abstract val loadingView: View

    /** Leaves a screen shown on top of the preview (such as the "add item" page) and goes back to the preview. */
    fun returnToPreviewScreen() {
        supportFragmentManager.popBackStack()
    }

    /** Hides the system bars while the user edits the picture, shows them again afterwards. */
    fun setFullScreen(fullScreen: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun setBottomBarVisibility(visibility: Int) {
        bottomBar.visibility = visibility
    }

    fun setLoading(loading: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
