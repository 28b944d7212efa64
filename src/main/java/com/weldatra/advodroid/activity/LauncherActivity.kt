/*
 * Decides on each resume where the app should go, based on the stored bootstrap JSON and the
 * session, then usually finishes itself. onResume runs the root/security check first, and routing
 * happens only if that check passes. When a session exists but the program's background images are
 * missing, it opens the assets loading screen and stays alive. The EventBus registration from
 * onCreate (removed in onDestroy) then delivers AssetsUpdatedEvent, whose handler copies landing
 * assets and opens MainActivity on the main thread.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.auth.flow.TemplateResolver
import app.cache2.ProgramStore
import app.core.LandingAssets
import app.core.SessionStore
import app.databinding.ComposeHostBindingBase
import app.injection.LauncherHiltBase
import app.prefs.AppState
import json.JsonUtils
import com.weldatra.advodroid.api.model.BootStrapResponse
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.login.LoginBootStrapActivity
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import security.root.RootDetector
import security.root.SecurityCheck
import text.TextChecks

/**
 * This activity is use as a launcher activity based on if user logged in or not it will redirect to relevant screen.
 */
@AndroidEntryPoint
class LauncherActivity : LauncherHiltBase(), SecurityCheck {

    /**
     * Hilt injects this field; only startAssetsLoading reads it, to resolve the current program
     * from the cache.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: ComposeHostBindingBase

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LauncherActivity::class.java)
        }
    }

    /**
     * Open Main activity
     */
    private fun openMainActivity(activity: LauncherActivity) {
        // Finishing after starting MainActivity keeps the launcher off the back stack.
        activity.let {
            it.startActivity(MainActivity.createIntent(it))
            it.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the layout inflated below.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.loading_feeds_compose)

        //register to event bus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        //unregister to event bus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * With BACKGROUND mode, an event posted from the main thread is delivered on a background
     * thread, so the file copy does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: AssetsUpdatedEvent) {

        LandingAssets.copyLandingAssets(this, event.programIdentifier)

        // The handler may run off the main thread, so the navigation is posted to the main looper.
        Handler(Looper.getMainLooper()).post(Runnable { openMainActivity(this@LauncherActivity) })
    }

    override fun onResume() {
        super.onResume()
        // If the security check fails, routing is skipped and the launcher neither navigates nor
        // finishes.
        if (!RootDetector.enforceSecurity(this)) return
        routeFromBootstrap()
    }

    private fun routeFromBootstrap() {
        //Intercept multi -tenant flow
        val bootStrapResponseJSON = AppState.bootstrapJson
        var bootStrapResponse: BootStrapResponse? = null
        // A missing or empty JSON leaves bootStrapResponse null, which sends the user to the
        // bootstrap login below.
        if (TextChecks.hasText(bootStrapResponseJSON)) {
            bootStrapResponse = JsonUtils.fromJson(
                bootStrapResponseJSON,
                BootStrapResponse::class.java
            )
        }
        if (
            TextChecks.areEqual(
                "com.weldatra.cgdb.android.googleplay",
                "com.weldatra.gejc.android.googleplay"
            )
        ) {
            val multiTenancyEnabled =
                bootStrapResponse != null && bootStrapResponse.getMobileApp() != null && bootStrapResponse.getMobileApp()
                    .getIsMultitenant()
            if (multiTenancyEnabled) {
                // The stored bootstrap is cleared before handing over to the bootstrap login.
                AppState.bootstrapJson = null
                startActivity(LoginBootStrapActivity.createIntent(this))
                finish()
                return
            }
        }

        val sessionToken = SessionStore.getSessionId()
        // Notifications state is reset on every routing pass, whether or not a session exists.
        AppState.scNotifications = null
        if (TextChecks.hasText(sessionToken)) {
            // A session without bootstrap data cannot be routed further, so the user returns to
            // the bootstrap login.
            if (bootStrapResponse == null) {
                startActivity(LoginBootStrapActivity.createIntent(this))
                finish()
                return
            }
            if (hasMissingAssets()) {
                startAssetsLoading()
                // Returning here skips the finish() at the end, so the launcher remains to receive
                // AssetsUpdatedEvent.
                return
            } else {
                startActivity(MainActivity.createIntent(this))
            }
        } else {
            if (bootStrapResponse != null) {
                // Without a session, multitenant users who are logged in to a program get the
                // program list. Others get the multitenant login with the default flow code.
                // Single-tenant users get ProgramListActivity.
                if (AppState.isMultitenant) {
                    if (AppState.isProgramLoggedIn) {
                        startActivity(MultitenantProgamListActivity.createIntent(this, true))
                    } else {
                        startActivity(
                            MultiTenantLoginActivity.createIntent(
                                this,
                                TemplateResolver.defaultFlowCode,
                                ""
                            )
                        )
                    }
                } else {
                    startActivity(Intent(this, ProgramListActivity::class.java))
                }
            } else {
                startActivity(LoginBootStrapActivity.createIntent(this))
            }
        }
        // Every branch that does not return early ends here, so the launcher closes after
        // navigating.
        finish()
    }

    private fun startAssetsLoading() {
        // The pending id is used only when the cache has no program for the current identifier. If
        // neither is available, MainActivity opens directly.
        val id = SessionStore.getPendingProgramId()
        var program: Program? = mProgramDataCacheManager.findProgramByIdentifier(
            SessionStore.programIdentifier
        )
        if (program == null && TextChecks.hasContent(id)) {
            val loadingIntent = AssetsLoadingActivity.createProgramIdIntent(this, id)
            startActivity(loadingIntent)
        } else if (program != null) {
            val loadingIntent = AssetsLoadingActivity.createProgramIntent(this, program)
            startActivity(loadingIntent)
        } else {
            startActivity(MainActivity.createIntent(this))
        }
    }

    private fun hasMissingAssets(): Boolean {
        val assets = LandingAssets.getProgramAssetsDir(
            this, SessionStore.programIdentifier
        )
        // Assets count as present only if both files exist. For example, if the background exists
        // but the blurred file is missing, this returns true.
        return !(File(assets, LandingAssets.getProgramBackgroundFileName()).exists()
                && File(assets, LandingAssets.getProgramBlurredFileName()).exists())
    }
}
