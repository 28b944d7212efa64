/*
 * Shows a progress screen while the app's bootstrap configuration loads, then lets the user
 * continue, sign in or leave. Each resume registers on the EventBus and checks again. A cached
 * bootstrap JSON in AppState skips the network; otherwise AdminService fetches it, and
 * handleBootStrapResponse checks the token and then either stores the response or holds it for the
 * privacy-policy dialog. After the policy is accepted, permissions are requested, and the held
 * response is written to AppState once the results come back. UI state reaches the layout through
 * the AuthActionModel bound in onCreate, which every later step writes to.
 */
package com.weldatra.advodroid.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.norravio.DeviceMiriFen;

import app.auth.ui.AuthActionModel;

import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.AuthDialogHelper;
import submission.ToastUtils;

import app.databinding.ProgressBinding;

import java.util.HashMap;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import text.StringUtils;

import app.core.SessionStore;

import app.login.inject.InjectableActivity;

import app.feature.SessionHelper;

import app.feature.NetworkUtils;

import app.restrictions.AppRestrictionsReceiver;

import app.prefs.AppState;

import json.JsonUtils;

import api.requests.AdminService;

import app.privacy.PolicyPickerDialog;

import app.core.PermissionHelper;

@AndroidEntryPoint
public class LoginBootStrapActivity extends InjectableActivity implements PolicyPickerDialog.PolicyPickerCallback {
    @Inject
    public AdminService mAdminService;
    public ProgressBinding binding;
    public AuthActionModel progressState;
    public String linkData;
    public BootStrapResponse bootStrapResponse;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginBootStrapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The extra key must match the one read in onCreate and written in onSaveInstanceState, or the
     * deep link is lost on recreation.
     */
    public static Intent createIntentWithLink(Context context, String str) {
        Intent intent = new Intent(context, LoginBootStrapActivity.class);
        intent.putExtra("extra_link_data", str);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // On a fresh launch the bundle is null, so the link comes from the intent. After
        // recreation it comes from the saved state. Either source may yield null.
        this.linkData = bundle == null ? intent.getStringExtra("extra_link_data") : bundle.getString("extra_link_data");
        this.binding = (ProgressBinding) DataBindingUtil.setContentView(this, R.layout.login_bootstrap);
        // progressState must exist before onResume, because refreshBootStrap and every callback
        // write to it.
        this.progressState = new AuthActionModel(R.string.awaiting_awesomeness);
        this.binding.setProgressModel(this.progressState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString("extra_link_data", this.linkData);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means connectivity events arrive only
        // while the screen is in front. The bootstrap check reruns on every resume, including
        // returns from dialogs.
        EventBus.getDefault().register(this);
        refreshBootStrap();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent connectivityChangeEvent) {
        // Only a reconnection triggers a new check. Losing the connection leaves the screen as it
        // is.
        if (connectivityChangeEvent.isReconnected()) {
            refreshBootStrap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Stores the response held since the privacy step, whatever the grant results are. The
        // granted callback in requestPermissions is empty, so this is where the granted path saves
        // it.
        AppState.setBootstrapJson(JsonUtils.toJson(this.bootStrapResponse));
        this.progressState.setNavigates(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three conditions must hold before DeviceMiriFenActivity is started as this screen
        // goes away.
        if (SessionStore.isLoggedIn() && DeviceMiriFen.isGuardEnabled() && SessionStore.isGuardRequired()) {
            Intent intent = new Intent(this, DeviceMiriFenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public final boolean redirectIfLoggedIn() {
        // A null or empty session id keeps the user here. Any other value opens MainActivity and
        // finishes this screen.
        if (!StringUtils.isNotEmpty(SessionStore.getSessionId())) {
            return false;
        }
        startActivity(MainActivity.IntentFactory.createIntent(this));
        finish();
        return true;
    }

    public final void refreshBootStrap() {
        // Without a stored bootstrap the configuration has to be fetched first
        if (StringUtils.isEmpty(AppState.getBootstrapJson())) {
            fetchBootStrap();
            return;
        }
        // The cached path goes straight to the tap-to-continue state without running the logged-in
        // redirect.
        this.progressState.setPosition(R.string.tap_to_continue);
        this.progressState.setNavigates(true);
        this.progressState.setAuthRequired(true);
    }

    public final void fetchBootStrap() {
        // The retry dialog reruns refreshBootStrap, not fetchBootStrap, so a bootstrap cached in
        // the meantime avoids a second request.
        this.mAdminService.detectBootstrap(getPackageName(), getString(R.string.platform), this, response -> handleBootStrapResponse(response), new ApiErrorHandler() {

            @Override
            public void onNoConnection(ApiErrorResponse apiErrorResponse) {
                AuthDialogHelper.showNoConnectionDialog(LoginBootStrapActivity.this, false, true);
            }

            @Override
            public void handleApiError(ApiErrorResponse apiErrorResponse) {
                super.handleApiError(apiErrorResponse);
                LoginBootStrapActivity.this.progressState.setAuthRequired(true);
                AuthDialogHelper.showRetryDialog(LoginBootStrapActivity.this, new Runnable() {

                    @Override
                    public void run() {
                        LoginBootStrapActivity.this.refreshBootStrap();
                    }
                });
            }
        });
    }

    private void handleBootStrapResponse(BootStrapResponse bootStrapResponse) {
        if (bootStrapResponse != null) {
            BootStrapResponse.MobileApp mobileApp = bootStrapResponse.mobileApp;
            // Only a non-blank token that AppRestrictionsReceiver rejects triggers logout and
            // closes the whole task. A null response, missing mobileApp or blank token skips the
            // check.
            if (mobileApp != null && StringUtils.isNotBlank(mobileApp.validationToken) && !AppRestrictionsReceiver.isTokenValid(this, bootStrapResponse.mobileApp.validationToken)) {
                ToastUtils.show(R.string.authentication_fail);
                SessionHelper.logout(this, false);
                finishAffinity();
                return;
            }
        }
        if (NetworkUtils.requiresPrivacyPolicy()) {
            // Keep the response until the privacy policy has been answered
            this.bootStrapResponse = bootStrapResponse;
            showPrivacyPolicy();
        } else {
            AppState.setBootstrapJson(JsonUtils.toJson(bootStrapResponse));
            // A logged-in user is sent on to MainActivity and returns before the tap state is set.
            // Otherwise navigation is enabled.
            if (!redirectIfLoggedIn()) {
                this.progressState.setNavigates(true);
            } else {
                CacheManager.instance.setBundleKey("");
                return;
            }
        }
        // Both the privacy path and the not-logged-in path end here, handing the saved deep link
        // to the model.
        this.progressState.setPosition(R.string.tap_to_continue);
        this.progressState.setAuthRequired(true);
        this.progressState.setDeeplinkUrl(this.linkData);
    }

    public final void requestPermissions() {
        // Each permission maps to its rationale text. Both location permissions share one
        // rationale string.
        HashMap<String, String> permissions = new HashMap<>();
        permissions.put("android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.write_to_external_storage));
        permissions.put("android.permission.ACCESS_COARSE_LOCATION", getString(R.string.permission_for_gps_access));
        permissions.put("android.permission.ACCESS_FINE_LOCATION", getString(R.string.permission_for_gps_access));
        PermissionHelper.requestPermissionsWithRationale(permissions, null, 0, new PermissionHelper.PermissionCallback() {

            @Override
            public void onPermissionsGranted(int i) {
            }

            // A denial saves the held response and enables navigation, the same as
            // onRequestPermissionsResult.
            @Override
            public void onPermissionsDenied(int i) {
                AppState.setBootstrapJson(JsonUtils.toJson(LoginBootStrapActivity.this.bootStrapResponse));
                LoginBootStrapActivity.this.progressState.setNavigates(true);
            }
        }, this, false);
    }

    public final void showPrivacyPolicy() {
        DialogFragment newInstance = PolicyPickerDialog.newInstance(this, false);
        newInstance.show(getSupportFragmentManager(), "privacyPolicyPicker");
        // Non-cancelable so the dialog can only close through a choice that reaches
        // onPolicyAccepted.
        newInstance.setCancelable(false);
    }

    @Override
    public void onPolicyAccepted(boolean z) {
        // Declining clears the session data and finishes, so the held bootstrap response is never
        // saved.
        if (z) {
            requestPermissions();
            return;
        }
        SessionStore.setSessionData(null);
        finish();
    }
}
