/*
 * Shows a user's profile by hosting UserProfileFragment in a no-toolbar container layout and
 * drawing a loaded image as the page background. createIntent carries the profile id as the
 * "user_id" extra. On first creation, onCreate reads that id and the deep-link flag from the
 * intent, falls back to the signed-in user's id when no id was given, and adds the fragment. A
 * background image load is started on every creation, and its subscription is held in a
 * CompositeDisposable until onDestroy disposes it.
 */
package com.weldatra.advodroid.userprofile

import drawables.DrawableFactory
import submission.ToolbarListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.LandingAssets
import app.core.SessionStore
import app.profile.UserProfileActivityBase
import app.userprofile.UserProfileFragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import submission.ViewUtils
import javax.inject.Inject
import mainthread.MainThreadScheduler
import schedulers.IoScheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Class which displays UserProfileFragment
 * @see UserProfileFragment
 */
@AndroidEntryPoint
@DeepLink
open class UserProfileActivity : UserProfileActivityBase(), ToolbarListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, userId: String?): Intent {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("user_id",userId)
            return intent
        }
    }

    /**
     * Holds the background-image subscription so onDestroy can cancel it when the activity goes
     * away.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var drawableFactory: DrawableFactory

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The !! makes onCreate throw if the inflated layout has no view with id body.
        val mBodyView: View = findViewById<View>(R.id.body)!!

        var profileId: String? = null
        val eventsHandler = ProfileEventsHandler(this, mBodyView)

        // On a first launch both values come from the intent; after recreation they come from the
        // saved state bundle instead.
        if (savedInstanceState == null) {
            // Lookup user
            profileId = intent.getStringExtra("user_id")
        } else {
            profileId = savedInstanceState.getString("user_id")
        }

        var isDeepLinkFlag = false
        if (savedInstanceState != null) {
            isDeepLinkFlag = savedInstanceState.getBoolean("is_deep_link_flag")
        } else {
            isDeepLinkFlag = intent.getBooleanExtra("is_deep_link_flag", false)
        }
        // The fragment is added only on a first launch, because the fragment manager restores it
        // after recreation and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val id = profileId ?: SessionStore.getCurrentUserId()
            var userProfileFragment = UserProfileFragment.newInstanceWithDeepLink(id, isDeepLinkFlag)

            supportFragmentManager
                .beginTransaction()
                .add(R.id.root_container, userProfileFragment)
                .commit()
        }

        loadDrawable()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun loadDrawable() {

        // The image loads on the IO scheduler and is applied on the main thread, which the view
        // and status-bar updates need.
        disposables.add(
            drawableFactory.load(this)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe({ drawable ->
                    LandingAssets.updateStatusBarFromDrawable(this, drawable)
                    ViewUtils.setBackgroundImage(
                        findViewById<View>(R.id.body),
                        drawable,
                        null,
                        null
                    )
                }, { }))
    }

    override fun setupToolbar(toolbar: Toolbar, title: String?, showBack: Boolean) {

        setSupportActionBar(toolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.title = title
            // Up navigation is turned on for every toolbar, whatever value showBack has.
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeButtonEnabled(true)
        }
    }

    override fun getLayoutResId(): Int =
            R.layout.base_fragment_container_no_toolbar

}
