/*
 * Runs the sign-in screen. It starts in the loading state and, based on the intent, either replays
 * a deep link or fetches program membership through an AuthorizationManager held in
 * authorizationHandler. The handler reports back through onAuthorizationSuccess, which builds a
 * TemplateResolver and TemplateFragmentFactory from the returned flow and canvas and adds the
 * first fragment, or through onAuthorizationFailure, which routes to a launcher or login screen.
 * showLockScreen reuses that resolver and factory, so it only shows a flow fragment after a
 * success. EventBus events, received between onResume and onPause, drive device credential setup
 * and the handshake outcome, and several of them end in returnToMain.
 */
package com.weldatra.advodroid.login.authorization;

import app.auth.flow.FlowLookup;
import app.auth.flow.TemplateFragmentFactory;
import app.auth.flow.TemplateResolver;
import login.authorization.AuthorizationManager;
import app.auth.ui.AuthFlowModel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEventTracker;
import app.core.SessionStore;
import app.databinding.SectionStateBinding;
import app.norravio.DeviceMiriFen;
import screenutil.LockScreenHelper;
import app.feature.NetworkUtils;
import app.fragment.BaseFragment;
import app.login.InvitationPresenter;
import app.login.LoginTask;
import app.prefs.AppState;
import app.profile.SessionState;

import api.ApiErrorResponse;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.DeviceMiriFenEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.login.authorization.authorizationManager.ResetPasswordManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.ToastUtils;
import submission.ViewUtils;

import injection2.InjectableActivity;

import auth.AuthUrlParser;

import javax.inject.Inject;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import textutil.TextUtil;

/**
 * Registered for the update_password link; handleIntent itself branches only on the
 * is_deep_link_flag and deep_link_uri extras that createDeepLinkIntent sets.
 */
@DeepLink("sc://update_password?program={program_id}")
@AndroidEntryPoint
public class AuthorizationActivity extends InjectableActivity
        implements BaseFragment.FragmentBackHandler, AuthorizationManager.AuthorizationCallback {

    /**
     * Filled by Hilt during super.onCreate; the ExternalNavigationEvent handler uses it to look up
     * the current program.
     */
    @Inject
    public CacheManager mCacheManager;
    public SectionStateBinding binding;
    /**
     * Replaced on each handleIntent. Its runtime type depends on the deep link path, which is why
     * onBackPressed and handleDeepLink cast it to a subclass.
     */
    public AuthorizationManager authorizationHandler;
    /**
     * Kept across intents: handleIntent overwrites this and deepLinkUri only when the new intent
     * has extras, so an intent without extras reuses the previous values.
     */
    public boolean isDeepLink = false;
    public String deepLinkUri;
    /**
     * Stays null until onAuthorizationSuccess. showLockScreen checks this and fragmentFactory and
     * falls back to the helper lock screen while either is null.
     */
    public TemplateResolver flowManager;
    public TemplateFragmentFactory fragmentFactory;
    /**
     * Created once in onCreate and handed to every handler, and also used here for the credential
     * intent and the handshake request.
     */
    public DeviceMiriFen biometricManager;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, AuthorizationActivity.class);
    }

    /**
     * handleIntent reads both extras back. With isDeepLink false the membership-fetch path runs
     * even when a uri is given.
     */
    public static Intent createDeepLinkIntent(Activity activity, boolean isDeepLink, String uri) {
        Intent intent = new Intent(activity, AuthorizationActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("is_deep_link_flag", isDeepLink);
        extras.putString("deep_link_uri", uri);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        // The loading state stays until onAuthorizationSuccess or showLoadingState switches the
        // view to content.
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        // Created before handleIntent because every handler constructor receives it.
        biometricManager = new DeviceMiriFen(this);

        handleIntent(getIntent());
    }

    @Override
    public void onFragmentStarted(BaseFragment fragment) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Picks where back leads, and finish runs after every branch. A password update link whose
        // handler has requested a lock-screen flow shows the lock screen. Signed-in, guest or
        // registering users go to main. Everyone else goes to a login entry screen.
        if (AuthUrlParser.parseAuthType((deepLinkUri))
                            == AuthUrlParser.AuthPathType.PASSWORD_UPDATE
            && ((ResetPasswordManager) authorizationHandler).flowRequested) {
            LockScreenHelper.showLockScreen(this);
        } else if (SessionState.hasSession(this) || SessionState.isGuest(this)
                || SessionState.isRegistering(this)) {
            // When getActivityCount reports fewer than 2, main opens in a new cleared task.
            // Otherwise main is opened on the program_memberships tab.
            if (NetworkUtils.getActivityCount() < 2) {
                startActivity(MainActivity.IntentFactory.createIntentWithFlags(this,
                                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                startActivity(MainActivity.IntentFactory.createIntentForTab(this, "program_memberships"));
            }
        } else {
            // Without a session and with a count of 2 or more, nothing is started, so finish
            // simply reveals the screen below.
            if (NetworkUtils.getActivityCount() < 2) {
                if (AppState.isMultitenant()) {
                    startActivity(MultiTenantLoginActivity.createIntent(this,
                                                                        TemplateResolver.defaultFlowCode, ""));
                } else {
                    startActivity(new Intent(this, ProgramListActivity.class));
                }
            }
        }
        finish();
    }


    public final void clearBackStack() {
        // The count is read once and that many pops are queued. popBackStack is asynchronous, so
        // the entries go when the manager runs its pending operations.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    // Handle new intent
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Clears fragments from the previous flow so they do not stay under the fragments of
            // the handler created for the new intent.
            clearBackStack();
            handleIntent(intent);
        }
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            ToastUtils.showMessage(R.string.login_error_screen);
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            isDeepLink = extras.getBoolean("is_deep_link_flag", false);
            deepLinkUri = extras.getString("deep_link_uri", "");
        }

        if (isDeepLink) {
            handleDeepLink();
        } else {
            // A handler with no uri: fetchProgramMembership reports its result through the
            // AuthorizationCallback methods implemented below.
            authorizationHandler = new AuthorizationManager(this, null,
                    biometricManager);
            authorizationHandler.fetchProgramMembership();
        }
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume. Non-sticky events posted while paused are
        // lost, while a sticky FlowNavigationEvent arrives on the next register.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceMiriFenEvent event) {
        // Keyguard setup launches the device credential screen, and no-thanks or remind-later
        // leave for main. Fingerprint setup only records a display event. Every stage is then
        // tracked.
        if (event.getCurrentStage().equals(AppConstants.LoginPromptType.KEYGUARD_LOGIN_SETUP)) {
            startBiometricSetup();
        } else if (event.getCurrentStage().equals(AppConstants.LoginPromptType.SESSION_GUARD_NO_THANKS) ||
                event.getCurrentStage().equals(AppConstants.LoginPromptType.SESSION_GUARD_REMIND_LATER)) {
            returnToMain();
        } else if (event.getCurrentStage().equals(AppConstants.LoginPromptType.FINGERPRINT_LOGIN_SETUP)) {
            AnalyticsEventTracker.trackSimple("ADV:BiometricEnable:display", "sign_in");
        }
        AnalyticsEventTracker.trackMiriFen(event, "sign_in");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        // Success asks for the handshake, and cancel shows a toast and leaves for main. Any other
        // stage is only tracked.
        switch (event.getCurrentStage()) {
            case FINGERPRINT_SUCCESS:
                biometricManager.requestHandshake(true);
                break;
            case FINGERPRINT_CANCEL:
                ToastUtils.showToast(R.string.authentication_fail);
                returnToMain();
                break;
        }
        AnalyticsEventTracker.trackFingerprint(event, "sign_in");
    }

    /**
     * Sticky, so an event posted while paused is delivered when onResume registers again. Removing
     * it stops a later registration from receiving it a second time.
     */
    @Subscribe(sticky = true)
    public void onEvent(FlowNavigationEvent event) {
        //Empty sticky upon receiving.
        EventBus.getDefault().removeStickyEvent(event);

        // The lookup code gives the handshake outcome. Success enables device auth before
        // returning to main, and cancel and error differ only in the tracked detail.
        if (TextUtil.isEqual(event.getLookupCode(), "flow_handshake_success")) {
            SessionStore.setDeviceAuthEnabled(true);
            ToastUtils.showToast(R.string.device_auth_success);
            AnalyticsEventTracker.trackSimple("ADV:BiometricEnable:success", "sign_in");
            returnToMain();
        } else if (TextUtil.isEqual(event.getLookupCode(), "flow_handshake_cancel")) {
            AnalyticsEventTracker.trackWithDetails("ADV:BiometricEnable:error",
                    "sign_in", "handshake_cancel", -1);
            returnToMain();
        } else if (TextUtil.isEqual(event.getLookupCode(), "flow_handshake_error")) {
            // Passes the event count as the tracked value, whereas cancel always sends -1.
            AnalyticsEventTracker.trackWithDetails("ADV:BiometricEnable:error",
                    "sign_in", "handshake_error", event.getCount());
            returnToMain();
        } else if (TextUtil.isEqual(event.getLookupCode(), "flow_device_settings")) {
            // Device settings finishes without starting main.
            finish();
        }
    }

    @Subscribe
    public void onEvent(ExternalNavigationEvent event) {
        Program program = mCacheManager.getProgramById(SessionStore.getCurrentProgramId());
        startActivity(WelcomeActivity.createIntent(this, event.getUrl(), program));

        // Only a fallback url equal to "locked" finishes this screen; otherwise it stays below the
        // WelcomeActivity just started.
        if (TextUtil.hasValue(event.getFallbackUrl()) &&
                TextUtil.isEqual(event.getFallbackUrl(), "locked")) {
            finish();
        }
    }

    /**
     * Parses the uri once per branch and creates a handler bound to the parsed Uri for email
     * confirmation, password reset, password update or invites. Any other path type starts no
     * request.
     */
    public final void handleDeepLink() {
        if (AuthUrlParser.parseAuthType(deepLinkUri) == AuthUrlParser.AuthPathType.EMAIL_CONFIRMATION) {
            authorizationHandler = new LoginTask(this,
                    Uri.parse(deepLinkUri), biometricManager);
            ((LoginTask) authorizationHandler).login(AuthUrlParser.extractEmailConfirmationToken(deepLinkUri));
        } else if (AuthUrlParser.parseAuthType(deepLinkUri) == AuthUrlParser.AuthPathType.PASSWORD_RESET) {
            // Receives this twice: as the callback target and as the lifecycle owner, so it
            // registers with EventBus on resume.
            authorizationHandler = new ResetPasswordManager(this, this,
                    Uri.parse(deepLinkUri), biometricManager);
            ((ResetPasswordManager) authorizationHandler).requestPasswordReset(AuthUrlParser.extractPasswordResetToken(deepLinkUri));
        } else if (AuthUrlParser.parseAuthType(deepLinkUri) == AuthUrlParser.AuthPathType.PASSWORD_UPDATE) {
            authorizationHandler = new ResetPasswordManager(this, this,
                    Uri.parse(deepLinkUri), biometricManager);
            ((ResetPasswordManager) authorizationHandler).requestPasswordUpdate();
        } else if (AuthUrlParser.parseAuthType(deepLinkUri) == AuthUrlParser.AuthPathType.INVITES) {
            authorizationHandler = new InvitationPresenter(this,
                    Uri.parse(deepLinkUri), biometricManager);
            ((InvitationPresenter) authorizationHandler).handleInvitationToken(AuthUrlParser.extractInviteToken(deepLinkUri));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1101 matches the request code used in startBiometricSetup. RESULT_CANCELED shows a toast
        // and is tracked, and any other non-OK result returns to main without a message.
        if (requestCode == 1101) {
            if (resultCode == RESULT_OK) {
                biometricManager.requestHandshake(true);
            } else {
                if (resultCode == RESULT_CANCELED) {
                    ToastUtils.showToast(R.string.authentication_fail);
                    AnalyticsEventTracker.trackSimple("ADV:BiometricEnable:cancel", "sign_in");
                }
                returnToMain();
            }

        }
    }

    public final void startBiometricSetup() {
        if (biometricManager != null) {
            // When no intent is returned, nothing is launched or tracked and the screen stays as
            // it is.
            Intent authIntent = biometricManager.createDeviceCredentialIntent(null);
            if (authIntent != null) {
                WeldaTraApplication.getInstance().isInForeground = true;
                startActivityForResult(authIntent, 1101);
                AnalyticsEventTracker.trackSimple("ADV:BiometricEnable:display", "sign_in");
            }
        }
    }

    public final void returnToMain() {
        // A new cleared task, so back from main cannot return to this screen or the screens below
        // it.
        startActivity(MainActivity.IntentFactory.createIntentWithFlags(this,
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onAuthorizationSuccess(AuthenticationFlowResponse response, String orgSlugs) {
        // Caches the resolver and factory for later showLockScreen calls. The first fragment type
        // comes from getDefaultFlowLookup, and its data from the flow stored under
        // defaultFlowCode.
        FlowLookup flowLookup = new FlowLookup(response.getFlow(), response.getCanvas());
        flowManager = new TemplateResolver(flowLookup);
        fragmentFactory = new TemplateFragmentFactory();
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

        TemplateResolver.TemplateType firstFlow = flowManager.getDefaultFlowLookup();
        Fragment fragment = fragmentFactory.createFragment(firstFlow);

        if (fragment != null) {
            AuthenticationFlowResponse.Flow flow = flowManager.getFlow(TemplateResolver.defaultFlowCode);
            Bundle args = new Bundle();
            args.putSerializable("flow_data", flow);
            // Only this first fragment receives org_slugs; showLockScreen passes flow_data alone.
            args.putString("org_slugs", orgSlugs);
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);

            // Added with the default flow code as tag and put on the back stack. Lock screen
            // fragments later replace it without a back stack entry.
            transaction.add(R.id.root_container, fragment, TemplateResolver.defaultFlowCode);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // finish if we cannot find the fragment
            finish();
        }
    }

    @Override
    public void showLockScreen(String flowCode) {
        if (null != fragmentFactory && null != flowManager) {
            // In ResetPasswordManager.submitNewPassword the flow code is the API error code, so
            // the server error selects the flow. A code with no fragment falls back to the helper
            // lock screen.
            TemplateResolver.TemplateType lookupCode = flowManager.getFlowLookup(flowCode);

            Fragment fragment = fragmentFactory.createFragment(lookupCode);

            if (fragment == null) {
                LockScreenHelper.showLockScreen(this);
            } else {

                /**
                 * Hide keyboard before the fragment transition occurs for
                 * all lock screen fragments
                 */
                ViewUtils.hideKeyboard(this);

                AuthenticationFlowResponse.Flow flow = flowManager.getFlow(flowCode);

                Bundle args = new Bundle();
                args.putSerializable("flow_data", flow);
                fragment.setArguments(args);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);
                // Not added to the back stack, so back does not bring the replaced fragment back.
                transaction.replace(R.id.root_container, fragment, flowCode);
                transaction.commit();
            }
        } else {
            LockScreenHelper.showLockScreen(this);
        }
    }
    /**
     * Shows the first error, if any, and leaves the authorization screen
     */
    @Override
    public void onAuthorizationFailure(final ApiErrorResponse error) {
        // Only the first error title is shown. A null error, as ResetPasswordManager passes when
        // no program is known, shows nothing but still routes away.
        if (error != null && error.hasErrors()) {
            ToastUtils.showText(this, error.getErrors().get(0).getTitle(),
                    Toast.LENGTH_LONG);
        }

        // Unlike onBackPressed, users with a session go to LauncherActivity, and the login routing
        // does not check the activity count.
        if (SessionState.isGuest(this) || SessionState.isRegistering(this) ||
                SessionState.hasSession(this)) {
            startActivity(LauncherActivity.createIntent(this));
        } else {
            if (AppState.isMultitenant()) {
                startActivity(MultiTenantLoginActivity.createIntent(this,
                                                                    TemplateResolver.defaultFlowCode, ""));
            } else {
                startActivity(new Intent(this, ProgramListActivity.class));
            }
        }
        finish();
    }

    /**
     * Binds a section model for the current program and shows the content state
     */
    public void showLoadingState() {
        AuthFlowModel loadingModel = new AuthFlowModel();
        loadingModel.backgroundUrl = SessionStore.getProgramId();
        binding.setSectionViewModel(loadingModel);
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }


}
