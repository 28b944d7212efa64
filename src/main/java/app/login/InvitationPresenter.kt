/*
 * Handles an invitation link by checking the token, finding the program the link points to,
 * validating the invite with the server and then opening that program. The program comes from the
 * cache by URI when present. Otherwise it is fetched by its brand and program slugs and saved
 * before validation. The activity, cache, services and callback come from AuthorizationManager.
 * Token and server failures show the invalid_link toast and report onAuthorizationFailure, while a
 * missing URI, missing slugs or an empty program list end the flow without any callback.
 */
package app.login

import android.net.Uri
import api.ApiErrorHandler
import api.ApiErrorResponse
import app.norravio.DeviceMiriFen
import app.feature.SessionHelper
import app.login.inject.DeepLinkUtil
import androidx.appcompat.app.AppCompatActivity
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.model.ValidateInivteResponse
import com.weldatra.cgdb.android.googleplay.R
import login.authorization.AuthorizationManager
import mainthread.MainThreadScheduler
import submission.ToastUtils
import submission.ViewUtils
import text.StringUtils

class InvitationPresenter(activity: AppCompatActivity,
                          private val invitationUri: Uri?,
                          deviceMiriFen: DeviceMiriFen?) : AuthorizationManager(activity, invitationUri, deviceMiriFen) {

    fun openProgram(program: Program) {

        // A program matching the logged-in one switches the session in place; any other goes
        // through AssetsLoadingActivity. Both paths finish the current activity.
        if (mCache.programDataCacheManager.isLoggedInProgramIdSlug(program.identifier)) {
            launchPrograactivity(program.id, program.slug)
        } else {
            activity.startActivity(AssetsLoadingActivity.createSwitchProgramIntent(
                activity, program, true))
            activity.finish()
        }
    }

    /**
     * Only the fact of a successful validation matters here; the response body is ignored.
     */
    private fun onInviteValidated(program: Program, @Suppress("UNUSED_PARAMETER") response: ValidateInivteResponse) {
        openProgram(program)
    }

    fun validateInvite(invitationToken: String, program: Program) {

        authenticationService.validateInvite(invitationToken, program.identifier,
                { response -> onInviteValidated(program, response) },
                object : ApiErrorHandler() {

                    // Losing the connection leaves the loading indicator shown rather than
                    // reporting a failure; the base handling still runs first.
                    override fun onNoConnection(e: ApiErrorResponse) {
                        super.onNoConnection(e)
                        ViewUtils.setLoadingVisible(activity, true)
                    }

                    override fun handleApiError(errorResponse: ApiErrorResponse) {
                        super.handleApiError(errorResponse)
                        ToastUtils.showToast(R.string.invalid_link)
                        callback.onAuthorizationFailure(errorResponse)
                    }
                })
    }

    fun handleInvitationToken(invitationToken: String) {
        // A malformed token never reaches the network; the failure is reported with no error
        // response.
        if (StringUtils.isValidToken(invitationToken)) {
            processInvitationToken(invitationToken)
        } else {
            ToastUtils.showToast(R.string.invalid_link)
            callback.onAuthorizationFailure(null)
        }
    }

    fun processInvitationToken(invitationToken: String) {
        // With no invitation URI there is nothing to resolve, so nothing happens and the callback
        // is not called.
        invitationUri?.let {

            // A cached program skips the slug lookup and goes straight to validation.
            val program = mCache.getProgramByUri(invitationUri)
            if (program != null) {
                validateInvite(invitationToken, program)
            } else {
                val programSlug = DeepLinkUtil.getProgramSlug(invitationUri)
                val brandSlug = DeepLinkUtil.getOrgSlug(invitationUri)
                // Both slugs must be non-null and non-blank; a link missing either, such as one
                // with only a program slug, stops here silently.
                if (programSlug != null && !programSlug.isBlank()
                        && (brandSlug != null && !brandSlug.isBlank())) {
                    fetchProgramByLink(programSlug, brandSlug, invitationToken)
                }
            }
        }
    }

    private fun launchPrograactivity(programIdentifier: String, programSlug: String) {
        SessionHelper.switchProgram(activity, programIdentifier, false, "", programSlug, mCache)
        activity.finish()
    }

    private fun fetchProgramByLink(programSlug: String, brandSlug: String, invitationToken: String) {
        adminService.getProgramBySlug(brandSlug, programSlug,
                { response -> onProgramsLoaded(invitationToken, response) },
                object : ApiErrorHandler() {

                    // Unlike the validation handler, this one does not call the base
                    // onNoConnection.
                    override fun onNoConnection(e: ApiErrorResponse) {
                        ViewUtils.setLoadingVisible(activity, true)
                    }

                    override fun handleApiError(errorResponse: ApiErrorResponse) {
                        super.handleApiError(errorResponse)
                        ToastUtils.showToast(R.string.invalid_link)
                        callback.onAuthorizationFailure(errorResponse)
                    }
                })
    }

    private fun onProgramsLoaded(invitationToken: String, response: ProgramResponse?) {
        // A null response, null list or empty list ends the flow with no callback; otherwise only
        // the first program is used.
        if (response != null && response.programs != null && response.programs.size > 0) {
            val program = response.programs[0]

            // The program is stored before validation, and the result is observed on the main
            // thread so the toast and callback run there.
            programsDataRepository.saveProgram(program)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe({
                        onProgramLoaded(invitationToken, response)
                    }, {
                        // errors while saving the program end the authorization
                        ToastUtils.showToast(R.string.invalid_link)
                        callback.onAuthorizationFailure(null)
                    })
        }
    }

    private fun onProgramLoaded(invitationToken: String, response: ProgramResponse) {
        // Reads the same first program that was just saved.
        val program = response.programs[0]
        validateInvite(invitationToken, program)
    }
}
