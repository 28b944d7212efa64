package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.SessionStore;
import app.fragment.BaseFragment;
import app.norravio.DeviceMiriFen;
import app.norravio.DeviceMiriFenActivityBase;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceMiriFenEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jobqueue.ApiJobManagerHandler;

import login.fragment.DeviceFingerprintIdentityFragment;
import login.fragment.PasswordLoginIdentityFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The device-guard lock screen. An expired session is unlocked with the fingerprint, the device credential or
 * the account password; a pending guard (the user asked to be reminded) offers the guard setup again.
 */
@AndroidEntryPoint
public class DeviceMiriFenActivity extends DeviceMiriFenActivityBase implements BaseFragment.FragmentBackHandler {

    private static final String EXTRA_PENDING = "session_guard_pending";
    private static final int REQUEST_DEVICE_CREDENTIAL = 1102;

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;
    @Inject
    public CacheManager cacheManager;

    public DeviceMiriFen deviceMiriFen;
    /** True when the guard setup is pending, false when the session waits to be unlocked. */
    public boolean pending;

    public static Intent createIntent(Context context, boolean pending) {
        Intent intent = new Intent(context, DeviceMiriFenActivity.class);
        intent.putExtra(EXTRA_PENDING, pending);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.session_guard_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceMiriFen = new DeviceMiriFen(this);
        pending = getIntent().getBooleanExtra(EXTRA_PENDING, false);
        if (savedInstanceState == null) {
            if (pending) {
                deviceMiriFen.checkAndroidFingerprintGuard();
            } else {
                showUnlock();
            }
        }
    }

    /** The session stays locked: back leaves the app instead of the lock screen. */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /** Unlocks with the fingerprint when it can be used, else with the device credential, else the password. */
    public final void showUnlock() {
        if (deviceMiriFen.isFingerprintUsable() && deviceMiriFen.getHasFingerprintEnrolled()
                && !SessionStore.isFingerprintDisabled()) {
            showFragment(new DeviceFingerprintIdentityFragment());
        } else if (deviceMiriFen.isKeyguardSecure()) {
            launchDeviceCredential();
        } else {
            showFragment(new PasswordLoginIdentityFragment());
        }
    }

    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_container, fragment)
                .commit();
    }

    public final void launchDeviceCredential() {
        Intent intent = deviceMiriFen.createDeviceCredentialIntent(null);
        if (intent != null) {
            WeldaTraApplication.getInstance().isInForeground = true;
            startActivityForResult(intent, REQUEST_DEVICE_CREDENTIAL);
        } else {
            showFragment(new PasswordLoginIdentityFragment());
        }
    }

    /** The user proved who they are: the session is open again. */
    public final void onUnlocked() {
        SessionStore.setAuthenticated(true);
        WeldaTraApplication.getInstance().showingMiriFen = false;
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEVICE_CREDENTIAL) {
            if (resultCode == RESULT_OK) {
                if (pending) {
                    deviceMiriFen.requestHandshake(true);
                } else {
                    onUnlocked();
                }
            } else if (!pending) {
                showFragment(new PasswordLoginIdentityFragment());
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        if (event.getCurrentStage() == AppConstants.FingerprintResult.FINGERPRINT_SUCCESS) {
            if (pending) {
                deviceMiriFen.requestHandshake(true);
            } else {
                onUnlocked();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessfulEvent event) {
        onUnlocked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceMiriFenEvent event) {
        AppConstants.LoginPromptType stage = event.getCurrentStage();
        if (stage == AppConstants.LoginPromptType.KEYGUARD_LOGIN_SETUP) {
            launchDeviceCredential();
        } else if (stage == AppConstants.LoginPromptType.SESSION_GUARD_NO_THANKS
                || stage == AppConstants.LoginPromptType.SESSION_GUARD_REMIND_LATER) {
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        if ("flow_launch_keyguard_clear_fingerprint".equals(event.getLookupCode())) {
            launchDeviceCredential();
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        if ("flow_handshake_success".equals(event.getLookupCode())) {
            SessionStore.setDeviceAuthEnabled(true);
            SessionStore.setMiriFenRemind(false);
            finish();
        } else if ("flow_handshake_cancel".equals(event.getLookupCode())
                || "flow_handshake_error".equals(event.getLookupCode())
                || "flow_device_settings".equals(event.getLookupCode())) {
            finish();
        }
    }
}
