package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import androidx.preference.CheckBoxPreference;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * In a program with the device guard, ticking Settings' device authentication asks for the screen lock; once
 * confirmed, the guard's handshake (a protected session at the backend) succeeds and the setting is stored on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeviceAuthTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
    SessionStore.setBiometricLoginEnabled(true); // as LoginTask stores it for a program with biometric login
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
    shadowOf(keyguard).setIsKeyguardSecure(true); // the member's phone has a screen lock
    shadowOf(keyguard).setIsDeviceSecure(true);
  }

  @Test
  public void confirmedScreenLockTurnsDeviceAuthenticationOn() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      CheckBoxPreference deviceAuth = (CheckBoxPreference) SettingsFromMenu.row(screen, "fingerprint");
      assertFalse(deviceAuth.isChecked());
      deviceAuth.performClick();
      assertFalse(deviceAuth.isChecked()); // not until the lock is confirmed
      ShadowActivity settings = shadowOf((Activity) screen.get());
      ShadowActivity.IntentForResult confirm = settings.getNextStartedActivityForResult();
      assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.getAction());
      assertFalse(SessionStore.isDeviceAuthEnabled());

      settings.receiveResult(confirm.intent, Activity.RESULT_OK, null); // the member confirms the screen lock
      assertTrue("handshake done", MenuTest.frames(SessionStore::isDeviceAuthEnabled));
      assertEquals(app.getString(R.string.device_auth_success), ShadowToast.getTextOfLatestToast());
      assertTrue(deviceAuth.isChecked());
    }
  }
}
