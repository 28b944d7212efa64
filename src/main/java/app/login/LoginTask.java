/*
 * Redeems an email-confirmation payload for a session against the inherited program, then reloads
 * that program and records the login before membership is fetched. Failures go to the inherited
 * callback's onAuthorizationFailure: a missing program at construction or login, a response with
 * an error code, a failed reload, or an API error.
 */
package app.login;

import android.net.Uri;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import app.core.SessionStore;
import app.norravio.DeviceMiriFen;
import screenutil.LockScreenHelper;
import submission.ViewUtils;

import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import login.authorization.AuthorizationManager;

import org.greenrobot.eventbus.EventBus;

public class LoginTask extends AuthorizationManager {

    public LoginTask(AppCompatActivity activity, Uri landingUri, DeviceMiriFen guard) {
        super(activity, landingUri, guard);
        // A missing program is reported as a failure during construction, with no error response.
        if (program == null) {
            callback.onAuthorizationFailure(null);
        }
    }

    public void login(final String loginPayload) {
        if (program != null) {
            authenticationService.redeemEmailConfirmation(program.getId(), program.getSlug(), loginPayload, new Response.Listener<AuthenticationResponse>() {
                // Runs after the reload succeeds. It saves the session id and the program's
                // biometric flag, then posts a sticky LoginSuccessfulEvent so subscribers that
                // register later still get it. It then points the lock screen at the program, and
                // only after that fetches membership.
                private void handleLogin(AuthenticationResponse authenticationResponse) {
                    SessionStore.setSessionId(authenticationResponse.getData().getSessionId());
                    SessionStore.setBiometricLoginEnabled(program.getBiometricLoginEnabled());
                    EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                    LockScreenHelper.setLockScreenProgram(program);
                    fetchProgramMembership();
                }


                @Override
                public void onResponse(final AuthenticationResponse authenticationResponse) {
                    // A non-null code counts as a failure even though the request itself returned
                    // a response.
                    if (authenticationResponse.getCode() != null) {
                        callback.onAuthorizationFailure(null);
                    } else if (authenticationResponse.getData() != null) {
                        // Results are observed on the Android main thread, so handleLogin runs
                        // there; a reload error becomes a failure with no error response.
                        programsDataRepository
                                .loadProgram(program.getId(), program.getIdentifier())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> {
                                            handleLogin(authenticationResponse);
                                        },
                                        throwable -> {
                                            callback.onAuthorizationFailure(null);
                                        }
                                );
                    }
                }
            }, new ApiErrorHandler() {
                // A lost connection shows the connection error instead of calling the failure
                // callback; other API errors pass their response to it.
                @Override
                public void onNoConnection(ApiErrorResponse errorResponse) {
                    super.onNoConnection(errorResponse);
                    ViewUtils.showConnectionError(activity, true);
                }

                @Override
                public void handleApiError(ApiErrorResponse errorResponse) {
                    super.handleApiError(errorResponse);
                    callback.onAuthorizationFailure(errorResponse);
                }
            });
        } else {
            callback.onAuthorizationFailure(null);
        }
    }
}
