/*
 * Handles requests to switch the app to another program, which arrive as sticky
 * SwitchProgramEvents. If the cache reports the requested id plus slug as logged in, the handler
 * stores the bundle key, starts the SDK, watches the cache's login signal and reloads that
 * program. Otherwise it asks the user in a dialog whose title comes from the repository's program
 * list. Confirming either switches through SessionHelper, opens the assets-loading screen, or
 * fetches an uncached program from the admin service behind a progress dialog and continues from
 * the response. Rx subscriptions share one CompositeDisposable, which is cleared on destroy along
 * with the progress dialog and the bus registration.
 */
package com.weldatra.advodroid.events.handlers

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.requests.AdminService
import app.core.SessionStore
import app.norravio.DeviceMiriFen
import app.di.login.ProgramsRepository
import app.feature.SessionHelper
import app.feature.NetworkUtils
import text.StringUtils
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.cgdb.android.googleplay.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import sdk.SdkHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SwitchProgramEventHandler(val context: AppCompatActivity) : LifecycleObserver {

    /**
     * Holds the reload, login-signal and program-list subscriptions. It is cleared on destroy and
     * by onSwitchUpdated after a successful update.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the most recent dialog created by switchProgram; it is null until the first
     * uncached switch.
     */
    private var progressDialog: ProgressDialog? = null
    @Inject
    lateinit var adminService: AdminService
    @Inject
    lateinit var programsRepository: ProgramsRepository
    @Inject
    lateinit var cacheManager: CacheManager

    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
        // Registering in init delivers a SwitchProgramEvent posted earlier as a sticky event as
        // soon as the handler exists.
        EventBus.getDefault().register(this)
        context.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        // clear disposes current subscriptions but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
        // Dismissing before the activity is destroyed avoids Android's leaked-window error for a
        // dialog that is still showing.
        dismissProgressDialog()
        context.lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(switchProgramEvent: SwitchProgramEvent) {
        // Removing the sticky event first keeps the same request from being redelivered to a
        // handler that registers later, for example after the activity is recreated.
        EventBus.getDefault().removeStickyEvent(switchProgramEvent)
        // The cache key concatenates id and slug, so id "42" with slug "team" checks "42team". A
        // null slug concatenates as the text "null", giving "42null".
        if (StringUtils.isValidKey(switchProgramEvent.programId)
            && cacheManager.programDataCacheManager.isLoggedInProgramIdSlug(switchProgramEvent.programId + switchProgramEvent.slug)) {
            cacheManager.bundleKey = switchProgramEvent.bundleKey
            SdkHelper.get(WeldaTraApplication.getInstance()).start()
            // Each loginSignal emission goes to onSwitchUpdated. A true value clears the
            // composite, which disposes this subscription and the reload below.
            compositeDisposable.add(cacheManager.programDataCacheManager.loginSignal.subscribe { isProgramUpdated -> onSwitchUpdated(switchProgramEvent, this, isProgramUpdated)})
            // The reload is observed on the main thread and only its completion matters;
            // emptyAction is the callback.
            compositeDisposable.add(
                programsRepository.loadProgram(switchProgramEvent.programId, switchProgramEvent.programId + switchProgramEvent.slug)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::emptyAction)
            )
        } else {
            // Every emission of the program list opens another confirmation dialog while the
            // subscription is alive.
            compositeDisposable.add(programsRepository
                .observePrograms()
                .subscribe { programs ->
                    showSwitchDialog(this, switchProgramEvent, programs)
                }
            )
        }
    }

    fun dismissProgressDialog() {
        // Does nothing before the first progress dialog exists; the reference is kept after
        // dismissal.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
       }
    }

    fun switchProgram(event: SwitchProgramEvent) {
        // The cache lookup uses the same id plus slug key as the logged-in check.
        val program = cacheManager.getProgramById(event.programId + event.slug)
        val bundleKey: String? = event.bundleKey
        // The bundle key is stored on every path, including when the program is not cached.
        cacheManager.bundleKey = bundleKey
        if (program != null) {
            // A cached, logged-in program switches in place through SessionHelper; a cached
            // program that is not logged in goes through the assets-loading screen.
            if (cacheManager.programDataCacheManager.isLoggedInProgramIdSlug(event.programId + event.slug)) {
                SessionHelper.switchProgram(context, event.programId, false, event.bundleKey, event.slug, cacheManager)
            } else {
                context.startActivity(AssetsLoadingActivity.createSwitchProgramIntent(context, program, true))
            }
        } else {
            // The progress dialog cannot be cancelled, so it stays until a success handler or one
            // of the error callbacks below dismisses it.
            progressDialog =  ProgressDialog(context)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setMessage(context.resources.getString(R.string.awaiting_awesomeness))
            progressDialog!!.show()
            // API errors and timeouts post a text notification; a missing connection posts
            // NoNetworkEvent, which the snackbar handler turns into a dialog. Every branch
            // dismisses the progress dialog.
            val errorHandler: ApiErrorHandler = object : ApiErrorHandler() {
                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    EventBus.getDefault()
                        .post(SnackBarNotificationEvent(context.getString(R.string.login_error_screen)))
                    dismissProgressDialog()
                }

                override fun onTimeout(errorResponse: ApiErrorResponse) {
                    // The base class is called for timeout and no-connection, but not for a plain
                    // API error.
                    super.onTimeout(errorResponse)
                    EventBus.getDefault()
                        .post(SnackBarNotificationEvent(context.getString(R.string.login_error_screen)))
                    dismissProgressDialog()
                }

                override fun onNoConnection(errorResponse: ApiErrorResponse) {
                    super.onNoConnection(errorResponse)
                    EventBus.getDefault().post(NoNetworkEvent())
                    dismissProgressDialog()
                }

            }
            // Without a slug the program is fetched by id and its response may re-enter onEvent.
            // With a slug it is fetched by domain and slug and opened directly.
            if (event.slug.isNullOrBlank()) {
                adminService.getProgram(
                    context,
                    SessionStore.getSessionId(),
                    event.programId,
                    { programResponse: ProgramResponse -> handleResolvedProgram(this, event, programResponse)},
                    errorHandler
                )
            } else {
                adminService.getProgramBySlug(
                    event.domain,
                    event.slug!!,
                    { programResponse: ProgramResponse -> openProgramFromResponse(this, programResponse) },
                    errorHandler
                )
            }
        }
    }

    // No-op completion callback for the program reload.
    private fun emptyAction() {}

}

/**
 * Dismisses the dialog and leaves the current program unchanged; the button index is ignored.
 */
private fun onSwitchCancelled(dialog: DialogInterface, i: Int) {
    dialog.dismiss()
}

/**
 * Runs the switch before dismissing, so the progress dialog can appear while the confirmation is
 * still closing.
 */
private fun onSwitchConfirmed(switchProgramEventHandler: SwitchProgramEventHandler, event: SwitchProgramEvent, dialog: DialogInterface, i: Int) {
    switchProgramEventHandler.switchProgram(event)
    dialog.dismiss()
}

private fun showSwitchDialog(
    switchProgramEventHandler: SwitchProgramEventHandler,
    switchProgramEvent: SwitchProgramEvent,
    programs: List<Program>
) {
    // The title falls back to the generic text when the list is empty or has no program with the
    // requested id.
    var title: String? = null
    if(programs.isNotEmpty()) {
        val program = programs.firstOrNull { program ->
            program.id == switchProgramEvent.programId
        }
        if (program != null) {
            title =
                switchProgramEventHandler.context.getString(R.string.deeplink_switch_community_program, program.name)
            // Writing the matched slug into the event lets a later switchProgram build the full id
            // plus slug key.
            switchProgramEvent.slug = program.slug
            // The url is the bundle key with a program_slug query parameter carrying the matched
            // slug.
            switchProgramEvent.url = NetworkUtils.appendQueryParameters(switchProgramEvent.bundleKey, hashMapOf<String, String>().apply { put("program_slug", program.slug) })
        }
    }

    if (title == null) {
        title = switchProgramEventHandler.context.getString(R.string.deeplink_switch_community_title)
    }

    // The message names the current program from the cache. The dialog cannot be cancelled, so the
    // user must pick a button.
    val dialog = AlertDialog.Builder(
        switchProgramEventHandler.context,
        R.style.AlertDialogTheme
    )
        .setTitle(title)
        .setMessage(
            switchProgramEventHandler.context.getString(
                R.string.deeplink_switch_community_body,
                switchProgramEventHandler.cacheManager.programDataCacheManager.programName
            )
        )
        .setCancelable(false)
        .setPositiveButton(R.string.switch_team_space) { dialog: DialogInterface, i: Int ->
            onSwitchConfirmed(
                switchProgramEventHandler,
                switchProgramEvent,
                dialog,
                i
            )
        }
        .setNegativeButton(R.string.cancel) { dialog: DialogInterface, i: Int ->
            onSwitchCancelled(
                dialog,
                i
            )
        }
        .create()
    dialog.show()
}

private fun openProgramFromResponse(switchProgramEventHandler: SwitchProgramEventHandler, programResponse: ProgramResponse) {
    // Only the first program is used; an empty list throws an IndexOutOfBoundsException here,
    // before the progress dialog is dismissed.
    val program: Program = programResponse.programs[0]
    val context = switchProgramEventHandler.context
    context.startActivity(AssetsLoadingActivity.createSwitchProgramIntent(context, program, true))
    switchProgramEventHandler.dismissProgressDialog()
}

private fun handleResolvedProgram(
    switchProgramEventHandler: SwitchProgramEventHandler,
    switchProgramEvent: SwitchProgramEvent,
    programResponse: ProgramResponse
) {
    val program: Program = programResponse.programs[0]
    // This check uses the program's identifier as the key, not the id plus slug key built
    // elsewhere.
    if (switchProgramEventHandler.cacheManager.programDataCacheManager.isLoggedInProgramIdSlug(program.identifier)) {
        // Re-enters onEvent with a rebuilt event carrying the resolved slug. onEvent then repeats
        // its own id plus slug check and shows the dialog if that check fails.
        switchProgramEventHandler.onEvent(
            SwitchProgramEvent(
                program.id,
                switchProgramEvent.bundleKey,
                program.slug,
                switchProgramEvent.domain
            )
        )
    } else {
        val context = switchProgramEventHandler.context
        context.startActivity(
            AssetsLoadingActivity.createSwitchProgramIntent(
                context,
                program,
                true
            )
        )
    }
    // The progress dialog is dismissed on both branches after the next step has started.
    switchProgramEventHandler.dismissProgressDialog()
}

/**
 * Called for each loginSignal emission; a false value does nothing.
 */
private fun onSwitchUpdated(switchProgramEvent: SwitchProgramEvent, switchProgramEventHandler: SwitchProgramEventHandler, isProgramUpdated: Boolean) {
    if(isProgramUpdated) {
        WeldaTraApplication.getInstance().programDataHelper.clear()
        // The UI update event carries whether the bundle key is a valid key.
        EventBus.getDefault().post(SwitchProgramUpdateUIEvent(StringUtils.isValidKey(switchProgramEvent.bundleKey)))
        // Clearing disposes the loginSignal subscription itself and the pending reload, so later
        // emissions are not handled.
        switchProgramEventHandler.compositeDisposable.clear()
        // Only when the DeviceMiriFen guard is enabled and a session is logged in is its activity
        // started. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in the
        // task.
        if (DeviceMiriFen.isGuardEnabled() && SessionStore.isLoggedIn) {
            val it: Intent = Intent(switchProgramEventHandler.context, DeviceMiriFenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            switchProgramEventHandler.context.startActivity(it)
        }
    }
}
