package orgchart

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base of the profile screens that set their own content view (org chart): takes their toolbar as the action bar
 * and goes back on the home button.
 */
abstract class ProfileBaseActivity : AppCompatActivity() {

    /** Uses the toolbar of the screen's layout as its action bar. */
    fun setToolbar(toolbar: Toolbar?) {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
