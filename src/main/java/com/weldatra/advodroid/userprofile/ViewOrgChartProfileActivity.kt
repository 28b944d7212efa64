/*
 * Reuses UserProfileActivity unchanged; createIntent always returns an intent carrying userId as
 * the user_id extra, with no current-user check.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.content.Intent

/**
 * Class which displays UserProfileFragment
 * @see UserProfileFragment
 */
class ViewOrgChartProfileActivity : UserProfileActivity() {

    companion object {
        fun createIntent(context: Context?, userId: String?): Intent {
            val intent = Intent(context,ViewOrgChartProfileActivity::class.java)
            intent.putExtra("user_id",userId)
            return intent
        }
    }

}
