package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.auth.flow.TemplateResolver;
import login.authorization.AuthorizationManager;
import app.core.SessionStore;
import app.norravio.DeviceMiriFen;
import screenutil.LockScreenHelper;
import app.prefs.AppState;
import app.profile.SessionState;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.cgdb.android.googleplay.R;

import submission.AuthDialogHelper;
import submission.ToastUtils;

import androidx.appcompat.app.AppCompatActivity;

import http.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import textutil.TextUtil;

import mainthread.MainThreadScheduler;

/**
 * Handles events from password reset flows. This manager is responsible for
 * requesting a password reset or password update flow and dispatching server
 * requests for submitting new passwords or password update submissions.
 * Upon successful flow requests, the manager instance signals the
 * {@link AuthorizationManager.AuthorizationCallback#onAuthorizationSuccess} method.
 */
public class ResetPasswordManager extends AuthorizationManager implements LifecycleObserver {

    /**
     * Set only when a failed new-password submission opened a lock-screen flow.
     * AuthorizationActivity reads it on back to show the lock screen.
     */
    public boolean flowRequested;
    /**
     * Create a new instance of the password reset flow. Before making any requests,
     * the instance of this class is registered with the owner's lifecycle
     * in order to listen EventBus events it triggers.
     *
     * @param activity the activity that should handle the {@link AuthorizationManager.AuthorizationCallback} callbacks
     * @param owner the lifecycle owner to observe
     * @param uri the deep link uri
     */
    public ResetPasswordManager(AppCompatActivity activity, LifecycleOwner owner, Uri uri, DeviceMiriFen deviceMiriFen) {
        super(activity, uri, deviceMiriFen);
        // Registering before any request ties the EventBus subscription to the owner: it is on
        // from ON_RESUME and off at ON_PAUSE.
        owner.getLifecycle().addObserver(this);

        // Update links take the program from the cache by current program id. For other links, a
        // program that is still null fails at once, inside the constructor, before the caller has
        // stored this instance.
        if (TextUtil.contains(uri.toString(), "update_password")) {
            this.program = mCache.getProgramById(SessionStore.getCurrentProgramId());
        } else if (program == null) {
            this.callback.onAuthorizationFailure(null);
        }
    }

    /**
     * Unregister from EventBus when the paused event is received
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listen for EventBus requests when resumed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        EventBus.getDefault().register(this);
    }


    /**
     * Initialize a password reset request. This will initiate an asynchronous server
     * call which will provide the fragment with a new flow to transition to. If the
     * authenticate request is not successful, the error is handled by the auth flow
     * manager.
     *
     * @param email email for password reset
     */
    public void requestPasswordReset(String email) {
        // Without a program, the failure callback gets null, which the activity treats as having
        // no message to show.
        if (program != null) {
            authenticationService.resetPassword(email,
                    program.getId(),
                    program.getSlug(),
                    new ApiClient.ApiCallback<AuthenticationFlowResponse>() {
                        @Override
                        public void onSuccess(AuthenticationFlowResponse response) {
                            onFlowResponse(response);
                        }
                    },
                    new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            super.onNoConnection(error);
                            AuthDialogHelper.showAuthDialog(activity, true);
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse error) {
                            super.handleApiError(error);
                            callback.onAuthorizationFailure(error);
                        }
                    });
        } else {
            this.callback.onAuthorizationFailure(null);
        }
    }

    /**
     * Initialize a password update request. This will initiate an asynchronous server
     * call which will provide the fragment with a new flow to transition to. If the
     * authenticate request is not successful, the error is handled by the auth flow
     * manager.
     */
    public void requestPasswordUpdate() {
        // With no program, nothing is requested and no callback fires. Only connection loss is
        // overridden; other errors get ApiErrorHandler's default handling.
        if (program != null) {
            authenticationService
                    .requestPasswordReset(this::onFlowResponse, new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            AuthDialogHelper.showAuthDialog(activity, true);
                        }
                    });
        }
    }

    /**
     * In response to a flow request, signal the authorization callback with a
     * {@link AuthenticationFlowResponse} object to load.
     *
     * @param response the password reset flow to load
     */
    private void onFlowResponse(AuthenticationFlowResponse response) {
        // program is non-null here because both requests that lead here check it first.
        callback.onAuthorizationSuccess(response, program.getIdentifier());
    }

    /**
     * Signal the password update activity to complete. A submission of new passwords
     * should be successful from the server, effectively updating a user's account password.
     *
     * @param response the password update response
     */
    private void onPasswordUpdated(AuthenticationResponse response) {
        progressDialog.dismiss();
        ToastUtils.showMessage(R.string.password_update_success);
        activity.finish();
    }

    /**
     * Handles a successful submission response by finishing the submission.
     *
     * @param event        the event data to process
     * @param authResponse the response data to process
     */
    private void onSubmissionResponse(SubmissionEvent event, AuthenticationResponse authResponse) {
        onSubmissionFinished(event);
    }

    /**
     * Handle the completion of the provided submission event. The session is locked
     * if the submission returns a locked stage, then the activity is finished.
     *
     * @param event the submission event that was dispatched
     */
    public final void onSubmissionFinished(SubmissionEvent event) {
        // Both the success path and the API error path of submitSubmission end here, so the dialog
        // and activity are checked for null.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        // The session is locked before the activity finishes, so leaving this screen lands on a
        // locked session.
        if (TextUtil.isEqual(event.getStage(), "locked")) {
            // If the program returns a locked stage, activate
            // the lock screen
            LockScreenHelper.lockSession(WeldaTraApplication.getInstance());
        }

        if (this.activity != null) {
            this.activity.finish();
        }
    }

    /**
     * Submit 'reset password' request. This sends the user's string email input to the password recover email endpoint.
     *
     * @param resetPasswordEvent the event object to process
     */
    public final void submitPasswordReset(final ResetPasswordEvent resetPasswordEvent) {
        // The dialog is shown before the program check, and stays shown on the null-program path.
        progressDialog.show();
        if (program != null) {
            authenticationService.resetPassword(program.getId(),
                    program.getSlug(),
                    resetPasswordEvent.email,
                    resetPasswordEvent.password,
                    resetPasswordEvent.endPoint,
                    new ApiClient.ApiCallback<AuthenticationResponse>() {
                        @Override
                        public void onSuccess(AuthenticationResponse response) {
                            progressDialog.dismiss();
                            // A non-null code sends the user to the program list. Data triggers a
                            // program load and then login. With neither, only the dialog closes.
                            if (response.getCode() != null) {
                                activity.startActivity(new Intent(activity, ProgramListActivity.class));
                                activity.finish();
                            } else if (response.getData() != null) {
                                programsDataRepository.loadProgram(program.getId(), program.getIdentifier())
                                        .observeOn(MainThreadScheduler.mainThread())
                                        .subscribe(() -> {
                                            handleLoginSuccess(response);
                                        }, throwable -> onError(throwable));
                            }
                        }

                        private void handleLoginSuccess(AuthenticationResponse response) {
                            // The session id is stored before the sticky LoginSuccessfulEvent is
                            // posted. Sticky posting lets subscribers that register later still
                            // receive it.
                            SessionStore.setSessionId(response.getData().getSessionId());
                            SessionStore.setBiometricLoginEnabled(program.getBiometricLoginEnabled());
                            EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                            LockScreenHelper.setLockScreenProgram(program);
                            fetchProgramMembership();
                        }

                        private void onError(Throwable throwable) {
                            callback.onAuthorizationFailure(null);
                        }

                    },
                    new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            super.onNoConnection(error);
                            progressDialog.dismiss();
                            AuthDialogHelper.showAuthDialog(activity, true);
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse error) {
                            super.handleApiError(error);
                            progressDialog.dismiss();
                            //Program error message for reset password
                            if (error.hasErrors()) {
                                ApiErrorResponse.ApiError apiError = error.getErrors().get(0);
                                if (TextUtil.isEqual(apiError.getCode(), "1")) {
                                    EventBus.getDefault().post(new SubmissionErrorEvent(apiError.getTitle()));
                                    return;
                                }
                            }

                            // Redirect user to the login entry screen on error when there is no session
                            if (!SessionState.hasSession(activity)) {
                                if (AppState.isMultitenant()) {
                                    activity.startActivity(MultiTenantLoginActivity.createIntent(activity,
                                            TemplateResolver.defaultFlowCode, ""));
                                } else {
                                    activity.startActivity(new Intent(activity, ProgramListActivity.class));
                                }
                            }
                            activity.finish();
                        }
                    });
        } else {
            this.callback.onAuthorizationFailure(null);
        }
    }

    /**
     * Posts a submission to the server. This will send the user's form input from the
     * provided endpoint.
     *
     * @param event the submission event to process
     */
    public final void submitSubmission(final SubmissionEvent event) {
        this.progressDialog.show();
        // This uses the stored session and program ids rather than the program field, so it runs
        // even when program is null.
        authenticationService.submitSubmission(SessionStore.getSessionId(),
                SessionStore.getProgramId(),
                event.getEmail(),
                event.getPassword(),
                true,
                event.getEndPoint(),
                response -> onSubmissionResponse(event, response), new ApiErrorHandler() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        super.onNoConnection(error);
                        progressDialog.dismiss();
                        AuthDialogHelper.showAuthDialog(activity, false);
                    }

                    @Override
                    public void handleApiError(ApiErrorResponse error) {
                        // Finish the submission; the session is locked if
                        // the stage is locked
                        onSubmissionFinished(event);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse error) {
                        super.onTimeout(error);
                        progressDialog.dismiss();
                        // Retry resubmits the same event, which shows the dialog again.
                        AuthDialogHelper.showRetryDialog(activity, () -> retrySubmission(event));
                    }

                    private void retrySubmission(final SubmissionEvent event) {
                        submitSubmission(event);
                    }
                });
    }

    /**
     * Submits a new password for the current program.
     *
     * @param event the event data to process
     */
    public final void submitNewPassword(final ResetPasswordEvent event) {
        this.progressDialog.show();
        if (program != null) {
            authenticationService.changePassword(program.getId(),
                    event.password,
                    event.verificationCode,
                    event.endPoint,
                    authResponse -> onPasswordUpdated(authResponse),
                    new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse error) {
                            super.onNoConnection(error);
                            progressDialog.dismiss();
                            AuthDialogHelper.showAuthDialog(activity, true);
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse error) {
                            progressDialog.dismiss();
                            //Program error message for lock screen for submission
                            if (error.hasErrors()) {
                                ApiErrorResponse.ApiError apiError = error.getErrors().get(0);
                                String errorCode = apiError.getCode();
                                if (TextUtil.isEqual(errorCode, "1")) {
                                    EventBus.getDefault().post(new SubmissionErrorEvent(apiError.getTitle()));
                                    return;
                                }
                                // Any other code is used as a flow code for a lock-screen
                                // fragment, and flowRequested makes back show the lock screen. An
                                // error with no entries only closes the dialog.
                                flowRequested = true;
                                callback.showLockScreen(errorCode);
                            }
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse error) {
                            super.onTimeout(error);
                            progressDialog.dismiss();
                            AuthDialogHelper.showRetryDialog(activity, () -> retryNewPassword(event));
                        }

                        private void retryNewPassword(final ResetPasswordEvent event) {
                            submitNewPassword(event);
                        }
                    });
        } else {
            this.callback.onAuthorizationFailure(null);
        }
    }


    @Subscribe
    public void onEvent(ResetPasswordEvent event) {
        //INFO: if we have an email, we can assume the request is for resetting the password -> Forgot Password Request
        if (TextUtil.hasValue(event.email)) {
            submitPasswordReset(event);
        } else {
            submitNewPassword(event);
        }
    }


    @Subscribe
    public void onEvent(SubmissionEvent event) {
        submitSubmission(event);
    }

}
