package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.PasswordFieldBinding2
import com.weldatra.cgdb.android.googleplay.R
import data.EditViewModel
import json.JsonUtils

/**
 * Edits the text of one long profile field (a text area such as "about") on its own screen; saving returns the
 * new text ([EXTRA_TEXT]) to the caller.
 */
class EditProfileFieldActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FIELD = "profile_field"
        const val EXTRA_TEXT = "profile_field_text"

        fun createIntent(context: Context, field: EditViewModel): Intent =
            Intent(context, EditProfileFieldActivity::class.java).putExtra(EXTRA_FIELD, JsonUtils.toJson(field))
    }

    private lateinit var binding: PasswordFieldBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_about)
        val field = JsonUtils.fromJson(intent.getStringExtra(EXTRA_FIELD), EditViewModel::class.java)
        binding.setPasswordState(field)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = field?.label
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_edit_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TEXT, binding.passwordInput.text?.toString() ?: ""))
                finish()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
