package app.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.widget.Toast
import app.core.SessionStore
import app.norravio.DeviceMiriFen
import app.prefs.AppState
import app.profile.SessionState
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramMembership
import com.weldatra.cgdb.android.googleplay.R
import submission.ToastUtils
import com.segment.analytics.Analytics
import org.greenrobot.eventbus.EventBus

object SessionHelper {
    
    /**
     * Updates the membership data stored in SessionStore and sends a
     * ProgramMembershipDataChanged event telling whether the membership status changed.
     * @param membership the ProgramMembership object containing new membership data.
     */
    @JvmStatic
    fun updateMembership(membership: ProgramMembership) {
        WeldaTraApplication.getInstance()
        val prevStatus = SessionStore.getStoredStatus()
        val hasChanged = (prevStatus != null && !prevStatus.contentEquals(membership.getstatus()))
        SessionStore.getStoredId()?.contentEquals(membership.id)
        SessionStore.getStoredAdvocateId().contentEquals(membership.advocateId)
        SessionStore.setMembershipId(membership.id)
        SessionStore.setMembershipStatus(membership.getstatus())
        SessionStore.setPrivateProfileWarning(membership.privateProfileWarning)
        SessionStore.setAdvocateId(membership.advocateId)
        SessionStore.setFeedFilters(membership.feedFilters)
        EventBus.getDefault().post(ProgramMembershipDataChanged(hasChanged))
    }

    /**
     * Returns true if the user is not a guest and is not registering.
     *
     * @return True if the user is not a guest and not registering, false otherwise.
     */
    @JvmStatic
    fun isNotBlocked(): Boolean {
        return !SessionState.isGuest(WeldaTraApplication.getInstance()) && !SessionState.isRegistering(
            WeldaTraApplication.getInstance())
    }

    /** Opens up the launcher activity for login. If the context is null, this will not do anything.
     * @param context the context to start activity from, if any.
     */
    fun openLauncher(context: Context?) {
        // Start login flow.
        val intent = Intent(context, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    /** Logs out the user. Clears stored data, app state, session and caches for the context.
     * If openLauncher is true, opens up the launcher.
     *
     * @param context the context to use to clear out storages.
     * @param openLauncher whether or not to open up the launcher.
     */
    @JvmStatic
    fun logout(context: Context, openLauncher: Boolean) {
        WeldaTraApplication.getInstance().flushAnalytics()
        Analytics.with(context).reset()
        AppState.clearAppState()
        SessionStore.clear()
        CacheManager.clearInstanceCaches()
        clearSession(context, openLauncher)
        AssistantWidgetService.sendUpdateBroadcast(context)
    }

    /** Redirects the user. If multitenant and they are part of multiple programs,
     * switches the tenant to the current program. Otherwise, log out.
     *
     * @param context the context to use.
     */
    @JvmStatic
    fun redirectAfterLogin(context: Context) {
        if (AppState.isMultitenant) {
            var programs = CacheManager.instance.programDataCacheManager.programs
            if (programs != null && programs.size > 1) {
                switchTenant(context, SessionStore.getCurrentProgramId())
                return
            }
        }
        logout(context, true)
    }

    /**
     * Posts an AssetsUpdated event if there is no current program or the selected program
     * differs from it in hiding its program name at login.
     *
     * @param selectedProgram the Program object to be checked for changes.
     */
    @JvmStatic
    fun notifyAssetsIfChanged(selectedProgram: Program) {
        val currentProgram = CacheManager.instance.programDataCacheManager.program
        if (currentProgram == null || currentProgram.hideProgramNameOnLogin != selectedProgram.hideProgramNameOnLogin) {
            EventBus.getDefault().post(AssetsUpdatedEvent(selectedProgram.identifier))
        }
    }

    /**
     * Shows a session expired message and redirects the user.
     * @param context used by ToastUtils to show the Toast message.
     */
    @JvmStatic
    fun onSessionExpired(context: Context) {
        ToastUtils.showToast(context, R.string.session_expired, Toast.LENGTH_SHORT)
        redirectAfterLogin(context)
    }

    /** Switches the user to the requested program, by slug.
     *
     * @param activity the activity to switch from.
     * @param programId the id of the program to switch to.
     * @param closeActivity whether to close the current activity.
     * @param slug the slug of the program to switch to.
     * @param cacheManager the cache manager controlling the caches.
     */
    @JvmStatic
    fun switchProgramBySlug(
        activity: Activity,
        programId: String,
        closeActivity: Boolean,
        slug: String,
        cacheManager: CacheManager) {
        switchProgram(activity, programId, closeActivity, "", slug, cacheManager)
    }

    /** Switches the user to the requested program. Does so by broadcasting the event then
     * switching the user over.
     *
     * @param activity the activity to switch from.
     * @param programId the id of the program to switch to.
     * @param closeActivity whether to close the current activity.
     * @param bundleKey the bundleKey of the program to switch to.
     * @param slugId the slug of the program to switch to.
     * @param cacheManager the cache manager controlling the caches.
     */
    @JvmStatic
    fun switchProgram(activity: Activity, programId: String?, closeActivity: Boolean, bundleKey: String?, slugId: String?,
                      cacheManager: CacheManager) {
        val currentProgramIdSlug = SessionStore.getCurrentProgramId()
        if (currentProgramIdSlug != null && !currentProgramIdSlug.contentEquals(programId + slugId)) {
            val programToSwitchTo = cacheManager.getProgramById(programId + slugId)
            val currentProgram = cacheManager.getProgramById(SessionStore.getCurrentProgramId())
            if (programToSwitchTo != null && currentProgram != null && !currentProgram.segaBaseUrl.contentEquals(
                    programToSwitchTo.segaBaseUrl)) {
                WeldaTraApplication.getInstance().flushAnalytics()
            }
        }
        AppState.programId = programId ?: ""
        AppState.programIdSlug = programId + slugId
        EventBus.getDefault().postSticky(SwitchProgramEvent(programId, bundleKey, slugId, null))
        CacheManager.resetInstance()
        CacheManager.instance.bundleKey = bundleKey
        if (DeviceMiriFen.isGuardEnabled() && SessionStore.isMiriFenPending()) {
            val intent = Intent(activity, DeviceMiriFenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        } else if (activity.isTaskRoot) {
            activity.startActivity(MainActivity.createIntent(activity))
        }
        if (closeActivity) {
            activity.finish()
        }
    }

    /**
     * Clears all cookies and local data, optionally redirecting to the Launcher.
     *
     * @param context the context to start the launcher from, if any.
     * @param openLauncher boolean indicating whether to open up the launcher.
     */
    fun clearSession(context: Context?, openLauncher: Boolean) {
        CookieManager.getInstance().removeAllCookies(null)
        WeldaTraApplication.getInstance().clearLocalData()
        if (openLauncher) {
            this.openLauncher(context)
        }
    }

    /**
     * Switches the user over to the desired tenant associated to the program id passed in.
     *
     * @param context the context to use.
     * @param programId the id of the program to switch to.
     */
    fun switchTenant(context: Context?, programId: String?) {
        WeldaTraApplication.getInstance().flushAnalytics()
        context?.let { Analytics.with(it).reset() }
        CacheManager.instance.refreshProgram(programId)
        SessionStore.setCurrentProgramId(programId)
        WeldaTraApplication.getInstance().saveAppData(programId)

        // sets AppState's program id and slug back to empty
        AppState.programId = ""
        AppState.programIdSlug = ""
        if (CacheManager.instance.programDataCacheManager.hasMultipleMemberships()) {
            val intent = MultitenantProgamListActivity.createIntent(context, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } else {
            openLauncher(context)
        }
    }

    /**
     * Selects the desired program and switches the user to it, broadcasting that the
     * AssistantWidgetService should be refreshed.
     *
     * @param context the context to use.
     * @param programIdentifier the id of the program to redirect to.
     */
    fun selectProgram(context: Context?, programIdentifier: String) {
        switchTenant(context, programIdentifier)
        AssistantWidgetService.sendUpdateBroadcast(context)
    }
}
