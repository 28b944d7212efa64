/*
 * Hosts the profile-editing fragment in an activity that opens with a slide-up animation and
 * closes with a slide-down one. onCreate adds EditUserProfileFragment under its class simple name
 * as tag, and saveProfile later finds it by that same tag to call validateAndSave, so both must
 * use one tag. Back presses go first to the fragment that last reported itself through
 * onFragmentStarted, then to the default handling. Save and cancel menu actions each send an
 * analytics event tagged with the current session user.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import app.core.SessionStore
import app.feature.FragmentReplacer
import app.feature.ProfileUtils
import app.fragment.BaseFragment
import app.profile.UserProfileEditActivityBase
import app.userprofile.EditUserProfileFragment
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import submission.ToastUtils

/**
 * An activity to display Edit Profile Fragment.
 */
@AndroidEntryPoint
class UserProfileEditActivity : UserProfileEditActivityBase(), BaseFragment.FragmentBackHandler {

    companion object {
        /**
         * Returns null instead of an intent unless ProfileUtils.isCurrentUser accepts userId, so
         * callers must check the result before starting it.
         */
        fun createIntent(context: Context?, userId: String?, useSlideAnimations: Boolean): Intent? {
            val intent = Intent(
                context,
                UserProfileEditActivity::class.java
            )
            intent.putExtra("user_id", userId)
            intent.putExtra("use_slide_animations", useSlideAnimations)
            return if (ProfileUtils.isCurrentUser(userId)) intent else null
        }
    }

    /**
     * Last fragment reported through onFragmentStarted; while null, back presses go straight to
     * the default handling.
     */
    private var currentBackHandledFragment: BaseFragment? = null
    override fun onFragmentStarted(backHandledFragment: BaseFragment) {
        currentBackHandledFragment = backHandledFragment
    }

    override fun finish() {
        super.finish()
        // Runs on every close path, including the one in onBackPressed, so the activity always
        // exits sliding down.
        overridePendingTransition(0, R.anim.slide_down)
    }


    /**
     * Lets the current back-handling fragment consume the back press first
     */
    override fun onBackPressed() {
        currentBackHandledFragment?.let {
            // A true result means the fragment consumed the press, so neither the back stack nor
            // the activity is touched.
            if (it.onBackPressed2()){
                return
            }
        }
        super.onBackPressed()
        // Once the default handling leaves no back stack entries, the activity is closed through
        // finish so the slide-down exit plays.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.title_activity_edit_account))
        enableHomeButton()
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            addProfileFragment()
        }
        if (intent != null && intent.hasExtra("use_slide_animations")) {
            overridePendingTransition(R.anim.slide_up, R.anim.hold)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_edit_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveProfile()
            return true
        }
        // Every item other than save, such as the home button, is counted as a cancel before the
        // default handling runs.
        ContentAnalytics.sendEvent(
            ContentEventData(
                "personal_profile",
                "ADV:Profile:Edit:cancel",
                SessionStore.getCurrentUserId()
            )
        )
        return super.onOptionsItemSelected(item)
    }

    private fun addProfileFragment() {
        FragmentReplacer.replace(
            supportFragmentManager, EditUserProfileFragment.newInstance(), R.id.root_container,
            EditUserProfileFragment::class.java.simpleName
        )
    }

    private fun saveProfile() {
        val userProfileEditFragment = supportFragmentManager.findFragmentByTag(
            EditUserProfileFragment::class.java.simpleName
        ) as EditUserProfileFragment?
        if (userProfileEditFragment != null) {
            userProfileEditFragment.validateAndSave()
        } else {
            // No fragment under the tag means nothing can be validated, so the user gets an error
            // toast and an error event is sent instead.
            ToastUtils.showToast(
                this, getString(R.string.login_error_screen),
                Toast.LENGTH_LONG
            )
            val loginErrors = ContentEventData(
                "personal_profile",
                "ADV:Profile:Edit:error",
                SessionStore.getCurrentUserId()
            )
            loginErrors.errorTitle = "userProfileEditFragment empty"
            loginErrors.statusCode = "missing argument"
            ContentAnalytics.sendEvent(loginErrors)
        }
    }
}
