package login.authorization;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.AdminService;
import api.requests.AuthRequests;

import app.core.SessionStore;
import app.di.login.ProgramsRepository;
import app.feature.SessionHelper;
import app.norravio.DeviceMiriFen;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.cgdb.android.googleplay.R;

import javax.inject.Inject;

/**
 * Base of the flows that authorize a session after a link or a login: email confirmation
 * ({@link app.login.LoginTask}), password reset and update (ResetPasswordManager) and invites
 * ({@link app.login.InvitationPresenter}). It resolves the program the link names, holds the services
 * the flows call and reports to the activity through {@link AuthorizationCallback}.
 */
public class AuthorizationManager {

    /** What the activity running an authorization flow is told. */
    public interface AuthorizationCallback {
        /** The server returned the flow to show, for the given organisation slugs. */
        void onAuthorizationSuccess(AuthenticationFlowResponse response, String orgSlugs);

        /** The flow could not go on; the error is null when there is nothing to show. */
        void onAuthorizationFailure(ApiErrorResponse error);

        /** Shows the lock-screen step of the flow with the given code. */
        void showLockScreen(String flowCode);
    }

    @Inject
    public CacheManager mCache;
    @Inject
    public AuthRequests authenticationService;
    @Inject
    public AdminService adminService;
    @Inject
    public ProgramsRepository programsDataRepository;

    public final AppCompatActivity activity;
    public final AuthorizationCallback callback;
    public final DeviceMiriFen deviceMiriFen;
    public final ProgressDialog progressDialog;
    /** The program the link names; null when the link names no known program. */
    public Program program;

    public AuthorizationManager(AppCompatActivity activity, Uri uri, DeviceMiriFen deviceMiriFen) {
        WeldaTraApplication.getAppEntryPoint().injectAuthorizationManager(this);
        this.activity = activity;
        this.callback = (AuthorizationCallback) activity;
        this.deviceMiriFen = deviceMiriFen;
        this.program = mCache.getProgramByUri(uri);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.awaiting_awesomeness));
    }

    /**
     * Loads the membership of the signed-in user in the session program and stores it. A program that
     * guards its sessions with the device lock then asks whether to turn the guard on (enable, no thanks, remind me
     * later); otherwise the main screen opens.
     */
    public void fetchProgramMembership() {
        adminService.getProgramMembership(SessionStore.getSessionId(), SessionStore.getProgramId(),
                this::onProgramMembershipLoaded,
                new ApiErrorHandler() {
                    @Override
                    public void handleApiError(ApiErrorResponse error) {
                        super.handleApiError(error);
                        callback.onAuthorizationFailure(error);
                    }
                });
    }

    private void onProgramMembershipLoaded(ProgramMembershipResponse response) {
        ProgramMembership membership = response.getCurrentProgramMemberShip();
        if (membership != null) {
            SessionHelper.updateMembership(membership);
        }
        if (deviceMiriFen != null && SessionStore.isMiriFenEnabled() && !SessionStore.isDeviceAuthEnabled()) {
            deviceMiriFen.checkDeviceAuthPrompt();
        } else {
            activity.startActivity(MainActivity.IntentFactory.createIntentWithFlags(activity,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }
}
