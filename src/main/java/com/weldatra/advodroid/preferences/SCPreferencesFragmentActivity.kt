/*
 * Hosts the settings screen by inflating a layout whose toolbar becomes the action bar, adding a
 * SettingsFragment to its container once, and closing when the up button is pressed.
 */
package com.weldatra.advodroid.preferences

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.cgdb.android.googleplay.R
import app.databinding.CoordinatorBinding
import app.settings.SettingsFragment

@DeepLink
class SCPreferencesFragmentActivity : AppCompatActivity() {

    var binding: CoordinatorBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.base_fragment_container)
        binding?.header?.toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(R.string.settings)
        }

       // Only on first creation, because after recreation the fragment manager restores the
       // existing fragment and adding another would stack a duplicate.
       if (savedInstanceState == null) {
           supportFragmentManager.beginTransaction()
                   .add(R.id.root_container, SettingsFragment())
                   .commit()
       }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow simply closes this activity instead of navigating to a parent, and the
            // call still falls through to super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
