/*
 * Runs a server-defined sign-in flow for one program. On creation it shows a loading state and
 * reads the program, default step code and deep-link flag from saved state or the intent. It then
 * fetches the flow definition and builds a TemplateResolver and TemplateFragmentFactory from it.
 * Each step is a fragment built from a lookup code and placed in root_container with flow and
 * email arguments. EventBus events, submission responses and API error codes pick the next step,
 * and a back-stack listener keeps currentFragment and the canvas matched to the visible fragment.
 * A successful submission stores the session in SessionStore and hands over to
 * AuthorizationActivity.
 */
package com.weldatra.advodroid.login.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.auth.flow.FlowLookup;
import app.auth.flow.TemplateFragmentFactory;
import app.auth.flow.TemplateResolver;
import app.auth.ui.AuthFlowModel;
import app.base.ActivityBase;
import app.core.SessionStore;
import app.databinding.SectionStateBinding;
import app.di.login.ProgramsRepository;
import app.fragment.BaseFragment;
import app.prefs.AppState;
import app.ui.transition.NotificationFragment;

import submission.AuthDialogHelper;
import submission.ViewUtils;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.AuthRequests;

import http.ApiClient;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import text.StringUtils;

import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import json.JsonUtils;
import logging.Logger;

/**
 * This activity controls the base login process of rendering the entry form for login from the users.
 */
@AndroidEntryPoint
public class LoginActivity extends ActivityBase implements BaseFragment.FragmentBackHandler {

    /**
     * Keys shared by readLoginInputs, onSaveInstanceState and the intent factories;
     * createDeepLinkIntent sets only PROGRAM_PAYLOAD and IS_DEEP_LINK_FLAG, never CODE_DEFAULT.
     */
    private static final String PROGRAM_PAYLOAD = "program_payload";
    private static final String CODE_DEFAULT = "code_default";
    private static final String IS_DEEP_LINK_FLAG = "is_deep_link_flag";

    /**
     * Step code to open first; when null or empty, loadInitialFragment starts from the resolver's
     * default lookup instead.
     */
    public String codeDefault;

    /**
     * Index of the last pill shown, compared in applyTransition to choose the slide direction and
     * passed to bindCanvas; -1 means none yet, so any first index of 0 or more counts as moving
     * forward.
     */
    public int lastTransitionIndex = -1;

    @Inject
    public AuthRequests authRepository;

    /**
     * Built only in requestLogin's success callback from the fetched flow and canvas; while it or
     * fragmentFactory is null, every step method falls back to the error state.
     */
    public TemplateResolver flowManager;

    public TemplateFragmentFactory fragmentFactory;

    @Inject
    public ProgramsRepository authRequestFactory;

    @Inject
    public CacheManager cacheManager;

    /**
     * Assigned in onCreate by setContentView; readLoginInputs, the back-stack listener and all
     * step methods use it, so they must run after that call.
     */
    public SectionStateBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Holds the post-login repository chain started in handleSubmission; it is disposed in
     * onDestroy so the chain's callbacks do not run on a destroyed activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by onFragmentStarted and by the back-stack listener; onBackPressed offers it the back
     * press first, and a reconnect refetches the flow only while it is still null.
     */
    public BaseFragment currentFragment;
    public Snackbar snackbar;
    public KeyboardObserver keyboardObserver;
    /**
     * Parsed from the JSON payload; when null, the id and key fall back to SessionStore defaults
     * and a successful login skips the repository chain.
     */
    public Program program;
    public boolean deepLinkFlag;
    public String email;

    /**
     * Called by started step fragments through FragmentBackHandler, so back presses reach the
     * fragment now on screen.
     */
    @Override
    public void onFragmentStarted(BaseFragment baseFragment) {
        this.currentFragment = baseFragment;
    }

    /**
     * popBackStack only queues an asynchronous pop, so the entry count is read once up front and
     * one pop is queued per entry present at call time.
     */
    public final void clearBackStack() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Fetches the flow definition for the current program id and key. On success it replaces the
     * resolver and factory and loads the first step. With no connection it shows an error dialog.
     * Any other API error switches to the error state and shows a retry dialog whose action
     * returns to loading and calls this method again, so each failure can lead to another retry.
     */
    public final void requestLogin() {
        authRepository.fetchAuthentications(this, getProgramId(), getProgramKey(), new ApiClient.ApiCallback<AuthenticationFlowResponse>() {
            @Override
            public void onSuccess(AuthenticationFlowResponse authenticationFlowResponse) {
                // The callback can arrive after the activity has started closing; UI work is
                // skipped then.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    FlowLookup flowLookup = new FlowLookup(authenticationFlowResponse.getFlow(), authenticationFlowResponse.getCanvas());
                    flowManager = new TemplateResolver(flowLookup);
                    fragmentFactory = new TemplateFragmentFactory();
                    loadInitialFragment();
                }
            }
        }, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse response) {
                super.onNoConnection(response);
                progressDialog.dismiss();
                snackbar = AuthDialogHelper.showErrorDialog(LoginActivity.this, true);
            }

            @Override
            public void handleApiError(ApiErrorResponse apiErrorResponse) {
                super.handleApiError(apiErrorResponse);
                progressDialog.dismiss();
                showErrorStateInternal();
                snackbar = AuthDialogHelper.showRetryDialog(LoginActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
                        requestLogin();
                    }
                });
            }
        });
    }

    /**
     * Example: with no program it returns SessionStore's default id; with a program it returns
     * that program's id.
     */
    public final String getProgramId() {
        return this.program != null ? this.program.getId() : SessionStore.getDefaultProgramId();
    }

    /**
     * Id and slug are joined with no separator, so id "12" and slug "abc" give "12abc"; the same
     * value is also used as the model's backgroundUrl.
     */
    public final String getProgramKey() {
        return this.program != null ? this.program.getId() + this.program.getSlug() : SessionStore.getDefaultProgramSlug();
    }

    /**
     * Each value comes from savedInstanceState when it is present, otherwise from the intent.
     * Email is re-read from AppState on every call. The program is replaced only for a non-empty
     * payload, so an empty one keeps the previous program. The footer is only ever made visible
     * here, never hidden.
     */
    public final void readLoginInputs(Bundle savedInstanceState, Intent intent) {
        email = AppState.getProgramEmailLookupValue();

        this.codeDefault = savedInstanceState == null
                ? intent.getStringExtra(CODE_DEFAULT)
                : savedInstanceState.getString(CODE_DEFAULT);

        this.deepLinkFlag = savedInstanceState == null
                ? intent.getBooleanExtra(IS_DEEP_LINK_FLAG, false)
                : savedInstanceState.getBoolean(IS_DEEP_LINK_FLAG);

        String programPayload = savedInstanceState == null
                ? intent.getStringExtra(PROGRAM_PAYLOAD)
                : savedInstanceState.getString(PROGRAM_PAYLOAD);

        if (StringUtils.isNotEmpty(programPayload)) {
            this.program = JsonUtils.fromJson(programPayload, Program.class);
        }

        // Once configuration loaded, show footer text if necessary
        if (this.program != null && !this.program.getHideProgramNameOnLogin()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also sets up the keyboard observer. After each back-stack change it reads the fragment now
     * in root_container, and when that fragment implements FlowProvider it redraws the canvas for
     * its flow, so popping back to a step restores that step's canvas.
     */
    public final void setupBackStackListener() {
        setupKeyboardObserver();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);
                if (currentFragment instanceof FlowProvider) {
                    AuthenticationFlowResponse.Flow currentFlow = ((FlowProvider) currentFragment).getFlow();
                    renderCanvas(currentFlow);
                }
            }
        });
    }

    /**
     * Shows the content state, then either opens the default flow or delegates to showStepByCode
     * when a default code was given. For the default flow it binds the canvas with a fresh model
     * and may show the footer. It then adds the fragment, tagged with defaultFlowCode, to the back
     * stack.
     */
    public final void loadInitialFragment() {
        if (this.fragmentFactory == null || this.flowManager == null) {
            showErrorStateInternal();
            return;
        }

        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        if (StringUtils.isEmpty(codeDefault)) {
            Fragment fragment = this.fragmentFactory.createFragment(this.flowManager.getDefaultFlowLookup());


            if (fragment != null) {
                AuthenticationFlowResponse.Flow flow = this.flowManager.getFlow(TemplateResolver.defaultFlowCode);

                AuthFlowModel model = new AuthFlowModel();
                model.backgroundUrl = getProgramKey();

                binding.setSectionViewModel(this.flowManager.bindCanvas(model, flow, lastTransitionIndex));

                // The footer is shown only if it is not already visible, the resolver has a
                // description, and the cached program data does not hide the program name.
                if (binding.footerLayout.getVisibility() != View.VISIBLE &&
                        StringUtils.isNotEmpty(flowManager.getDescription()) &&
                        !cacheManager.getProgramDataCacheManager().isHideProgramNameOnLogin()) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                bundle.putString("email_data", email);

                fragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);

                // Adding this first step to the back stack means a back press removes it and
                // empties the stack, which makes onBackPressed finish the activity.
                fragmentTransaction.add(R.id.root_container, fragment, TemplateResolver.defaultFlowCode);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
             } else {
                showErrorStateInternal();
            }
        } else {
            showStepByCode(codeDefault, false);
        }
    }

    /**
     * Builds the step for the given code, hides the keyboard, passes the flow and email as
     * arguments, and replaces the container with the fragment tagged by the code. Notification
     * steps fade in and out; all other steps slide.
     */
    public final void showStepByCode(String code, boolean startNext) {
        if (this.fragmentFactory == null || this.flowManager == null) {
            showErrorStateInternal();
            return;
        }

        Fragment fragment = this.fragmentFactory.createFragment(this.flowManager.getFlowLookup(code));

        // This runs before the null-fragment check, so the action button's visibility changes even
        // when no fragment exists for the code; the value goes straight to setVisibility, so it is
        // a View visibility constant.
        binding.actionButton.setVisibility(this.flowManager.getNotificationStatus(code));

        if (fragment == null) {
            showErrorStateInternal();
            return;
        }

        ViewUtils.hideKeyboard(this);

        AuthenticationFlowResponse.Flow flow = this.flowManager.getFlow(code);

        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);

        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (fragment instanceof NotificationFragment) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out);
            fragmentTransaction.replace(R.id.root_container, fragment, code);
        } else {
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);

            fragmentTransaction.replace(R.id.root_container, fragment, code);
        }

        // Every step goes on the back stack, so back returns to the previous step and the
        // back-stack listener then redraws its canvas.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Switches between pills without adding to the back stack. The back-stack listener therefore
     * does not fire, and renderCanvas is called here directly. applyTransition runs first, so
     * bindCanvas already sees the new index.
     */
    public final void showPillStep(String code, int selectedIndex) {
        if (this.fragmentFactory == null || this.flowManager == null) {
            showErrorStateInternal();
            return;
        }

        Fragment fragment = this.fragmentFactory.createFragment(this.flowManager.getFlowLookup(code));

        if (fragment == null) {
            showErrorStateInternal();
            return;
        }

        AuthenticationFlowResponse.Flow flow = this.flowManager.getFlow(code);

        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);

        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        applyTransition(fragmentTransaction, selectedIndex);
        renderCanvas(flow);
        fragmentTransaction.replace(R.id.root_container, fragment, code);
        fragmentTransaction.commit();
    }

    /**
     * Listens for layout changes on the root view through its ViewTreeObserver; addLayoutListener
     * must be called for the observer to start.
     */
    public final void setupKeyboardObserver() {
        this.keyboardObserver = new KeyboardObserver(
            binding.getRoot(),
            binding.getRoot().getViewTreeObserver(),
            this
        );
        keyboardObserver.addLayoutListener();
    }

    /**
     * Example: with lastTransitionIndex 1, index 3 gives a difference of 2 and slides in from the
     * right, while index 0 gives -1 and slides in from the left. An equal index gives 0 and counts
     * as backward. The index is stored afterwards for the next comparison.
     */
    public final void applyTransition(FragmentTransaction fragmentTransaction, int currentIndex) {
        int indexDiff = currentIndex-this.lastTransitionIndex;
        if (indexDiff > 0) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
        } else {
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);
        }



        this.lastTransitionIndex = currentIndex;
    }

    /**
     * A null flow, or one with no canvas elements, leaves the current canvas untouched. Otherwise
     * it reuses the bound model, or builds one keyed by the program, and rebinds it for this flow.
     */
    public final void renderCanvas(AuthenticationFlowResponse.Flow flow) {
        if (flow == null || flow.getCanvasElements() == null) {
            return;
        }

        AuthFlowModel model = binding.getSectionViewModel();
        if (model == null) {
            model = new AuthFlowModel();
            model.backgroundUrl = getProgramKey();
        }

        // Reset pills before binding the new flow.
        model.setPills(null);
        binding.setSectionViewModel(flowManager.bindCanvas(model, flow, lastTransitionIndex));
    }

    /**
     * Clearing the back stack along with the error view leaves no stale steps to navigate back to.
     */
    public final void showErrorStateInternal() {
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        clearBackStack();
    }

    /**
     * Shows the blocking progress dialog and signs up with the event's email, password and
     * endpoint. A response code takes precedence and opens that step. Response data means success:
     * it stores the session either through the repository chain (with a program) or directly
     * (without one), then opens AuthorizationActivity. A response with neither only dismisses the
     * dialog.
     */
    public final void handleSubmission(SubmissionEvent event) {
        progressDialog.show();

        authRepository.signUp(getProgramId(), getProgramKey(), event.getEmail(), event.getPassword(), true, event.getEndPoint(), new ApiClient.ApiCallback<AuthenticationResponse>() {
                    @Override
                    public void onSuccess(AuthenticationResponse authenticationResponse) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();

                            if (authenticationResponse.getCode() != null) {
                                String code = authenticationResponse.getCode().toString();
                                showStepByCode(code, true);
                            } else if (authenticationResponse.getData() != null) {
                                // The bundle flag is set only for a deep-link launch when AppState
                                // already reports the program as logged in.
                                if (deepLinkFlag && AppState.isProgramLoggedIn()) {
                                    cacheManager.setBundleFlag(true);
                                }

                                if (program != null) {
                                    // The completables run in sequence: save, mark logged in,
                                    // load, then log in with the session. Each starts only after
                                    // the previous one completes. The work runs on the IO
                                    // scheduler and the result is delivered on the main thread.
                                    // Any failure skips the remaining steps and is only logged,
                                    // leaving the user on this screen.
                                    disposables.add(
                                            authRequestFactory.saveProgram(program).andThen(
                                                    authRequestFactory.setProgramLoggedIn(program.getIdentifier(), true)
                                            ).andThen(
                                                    authRequestFactory.loadProgram(program.getId(), program.getIdentifier())
                                            ).andThen(
                                                    authRequestFactory.loginWithSession(authenticationResponse.getData().getSessionId())
                                            ).subscribeOn(
                                                    IoScheduler.create()
                                            ).observeOn(
                                                    MainThreadScheduler.get()
                                            ).subscribe(
                                                    () -> handleSuccess(authenticationResponse),
                                                    e -> logError(e))
                                    );
                                } else {
                                    SessionStore.setSessionId(authenticationResponse.getData().getSessionId());
                                    SessionStore.setLoginMethod("email");
                                    startActivity(AuthorizationActivity.createIntent(LoginActivity.this));
                                    finish();
                                }
                            }
                        }
                    }

                    // Reached only from the program branch, so program is non-null here for the
                    // biometric setting; the session and login method are stored before
                    // AuthorizationActivity starts and this activity finishes.
                    private void handleSuccess(AuthenticationResponse authenticationResponse) {
                        SessionStore.setSessionId(authenticationResponse.getData().getSessionId());
                        SessionStore.setBiometricLoginEnabled(program.getBiometricLoginEnabled());
                        SessionStore.setLoginMethod("email");
                        CacheManager.resetInstance();
                        AppState.setProgramLoggedIn(true);
                        startActivity(AuthorizationActivity.createIntent(LoginActivity.this));
                        finish();
                    }

                    private void logError(Throwable e) {
                        Logger.error(e);
                    }
                }, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse response) {
                super.onNoConnection(response);
                progressDialog.dismiss();
                snackbar = AuthDialogHelper.showErrorDialog(LoginActivity.this, false);
            }

            // Only statuses 400, 401, 403 and 404 are acted on; any other status just dismisses
            // the dialog. Only the first listed error is read. Example: a 401 whose first error
            // has code "1" posts its title to the form, while code "2" opens the step with lookup
            // code "2". A response with no errors posts an empty message.
            @Override
            public void handleApiError(ApiErrorResponse apiErrorResponse) {
                if (!LoginActivity.this.isFinishing()) {
                    progressDialog.dismiss();

                    int statusCode = apiErrorResponse.statusCode;


                    if (statusCode == 400 ||
                            statusCode == 401 ||
                            statusCode == 403 ||
                            statusCode == 404) {
                        if (apiErrorResponse.hasErrors()) {
                            ApiErrorResponse.ApiError apiError = apiErrorResponse.getErrors().get(0);

                            String errorCode = apiError.getCode();

                            // Error code "1" is shown on the form; any other code selects the next flow step.
                            if (StringUtils.isEqual(errorCode, "1")) {
                                EventBus.getDefault().post(new SubmissionErrorEvent(apiError.getTitle()));
                            } else {
                                showStepByCode(errorCode, false);
                            }
                        } else {
                            EventBus.getDefault().post(new SubmissionErrorEvent(""));
                        }
                    }
                }
            }
        });
    }

    /**
     * The current fragment may consume the press. Otherwise the default handling pops a step, and
     * once the stack is empty the bundle key is cleared and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null) {
            if (currentFragment.onBackPressed2()) {
                return;
            }
        }

        super.onBackPressed();

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.cacheManager.setBundleKey(null);
            finish();
        }
    }

    /**
     * Order matters here. The progress dialog exists before requestLogin's callbacks dismiss it,
     * and the binding is set before readLoginInputs and the listener use it. The flow fetch comes
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare reusable progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        // Any back stack restored from saved state is popped, so the flow restarts from a freshly
        // fetched definition.
        clearBackStack();

        this.binding = DataBindingUtil.setContentView(
                this,
                R.layout.login_multi_state_view
        );

        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        readLoginInputs(savedInstanceState, getIntent());
        setupBackStackListener();
        requestLogin();
    }

    /**
     * The dialog is dismissed so its window does not outlive the activity, and the pending login
     * chain is disposed.
     */
    @Override
    public void onDestroy() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    /**
     * On reconnect it dismisses any error snackbar, and refetches the flow only if no step
     * fragment has reported itself yet.
     */
    @Subscribe
    public void onEvent(ConnectivityChangeEvent connectivityChangeEvent) {
        if (connectivityChangeEvent.isReconnected()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            if (this.currentFragment == null) {
                this.requestLogin();
            }
        }
    }

    /**
     * A payload extra triggers a re-read with null saved state, so the code, flag and program all
     * come from the new intent. The back stack is then cleared and the flow fetched again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        if (intent.hasExtra(PROGRAM_PAYLOAD)) {
            readLoginInputs(null, intent);
        }

        clearBackStack();
        requestLogin();
    }

    /**
     * Registration is tied to pause and resume, so events posted while the activity is paused are
     * not delivered here.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Saves the values readLoginInputs restores after recreation; the program is serialised back
     * to JSON only when present.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(CODE_DEFAULT, this.codeDefault);
        if (this.program != null) {
            outState.putString(PROGRAM_PAYLOAD, JsonUtils.toJson(this.program));
        }
        outState.putBoolean(IS_DEEP_LINK_FLAG, this.deepLinkFlag);
        super.onSaveInstanceState(outState);
    }

    /**
     * Event handlers
     */

    @Subscribe
    public void onEvent(FlowNavigationEvent evt) {
        // A non-empty extra replaces the email, so later steps receive it in their arguments.
        if (StringUtils.isNotEmpty(evt.getExtra())) {
            email = evt.getExtra();
        }

        showStepByCode(evt.getLookupCode(), false);
    }

    @Subscribe
    public void onEvent(SubmissionEvent evt) {
        // The submitted email is kept so steps opened after the response receive it.
        if (StringUtils.isNotEmpty(evt.getEmail())) {
            email = evt.getEmail();
        }

        String stage = evt.getStage();

        handleSubmission(evt);
    }

    @Subscribe
    public void onEvent(ExternalNavigationEvent evt) {
        // Opens WelcomeActivity with the event's URL and the current program; this activity stays
        // open underneath.
        startActivity(WelcomeActivity.createIntent(this, evt.getUrl(), program));
    }

    @Subscribe
    public void onEvent(PillNavigationEvent evt) {
        // Only a pill picked without smooth scrolling and typed "navigation" changes the step,
        // using its destination code and position.
        if (!evt.getSmoothScroll() && evt.getSelectedPill().getType().equals("navigation")) {
            showPillStep(evt.getSelectedPill().getDestinationCode(), evt.getPosition());
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent evt) {
        // While the keyboard is shown, only the image stays visible. When it hides, the action
        // button becomes visible whatever showStepByCode last set, and the footer returns unless
        // cached program data hides the program name.
        if (evt.getVisible()) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.GONE);
            binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.actionButton.setVisibility(View.VISIBLE);
            if (!cacheManager.getProgramDataCacheManager().isHideProgramNameOnLogin()) {
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public interface
     */
    public interface FlowProvider {
        /**
         * The back-stack listener calls this on the fragment returned to, to redraw that step's
         * canvas.
         */
        AuthenticationFlowResponse.Flow getFlow();
    }

    /**
     * Packs the program as JSON together with the deep-link flag; with no default code, the flow
     * starts at its default step.
     */
    public static Intent createDeepLinkIntent(Context context, Program program, boolean isDeepLinkFlag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PROGRAM_PAYLOAD, JsonUtils.toJson(program));
        intent.putExtra(IS_DEEP_LINK_FLAG, isDeepLinkFlag);
        return intent;
    }

    /**
     * With no extras, the program stays null, the SessionStore defaults supply the id and key, and
     * the flow opens at its default step.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

}
