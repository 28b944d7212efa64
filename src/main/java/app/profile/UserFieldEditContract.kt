package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import data.EditViewModel

/**
 * Opens a profile field on its own editing screen ([EditProfileFieldActivity]); when the user saves, the new text is
 * put into the field, which is the result. Null when the user left without saving.
 */
class UserFieldEditContract : ActivityResultContract<EditViewModel, EditViewModel?>() {

    private var field: EditViewModel? = null

    override fun createIntent(context: Context, input: EditViewModel): Intent {
        field = input
        return EditProfileFieldActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EditViewModel? {
        val edited = field
        field = null
        if (resultCode != Activity.RESULT_OK || edited == null || intent == null) {
            return null
        }
        edited.updateText(intent.getStringExtra(EditProfileFieldActivity.EXTRA_TEXT) ?: "")
        return edited
    }
}
