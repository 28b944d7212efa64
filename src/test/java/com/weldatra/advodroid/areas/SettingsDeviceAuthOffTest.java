package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Device authentication turned off from Settings once confirmed; turning it on again with the lock refused keeps it off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeviceAuthOffTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
    SessionStore.setBiometricLoginEnabled(true); // as LoginTask stores it for a program with biometric login
    SessionStore.setDeviceAuthEnabled(true);     // as SettingsDeviceAuthTest leaves it
    SessionStore.setAuthenticated(true);         // and the guard unlocked
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
    shadowOf(keyguard).setIsKeyguardSecure(true);
    shadowOf(keyguard).setIsDeviceSecure(true);
  }

  @Test
  public void turnedOffOnceConfirmedAndNotBackOnWithoutTheLock() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      CheckBoxPreference deviceAuth = (CheckBoxPreference) SettingsFromMenu.row(screen, "fingerprint");
      assertTrue(deviceAuth.isChecked());
      deviceAuth.performClick();
      AlertDialog turnOff = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(app.getString(R.string.disable_device_auth),
          ((TextView) turnOff.findViewById(android.R.id.message)).getText().toString());
      assertTrue(deviceAuth.isChecked()); // not until confirmed
      turnOff.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue("turned off", MenuTest.frames(() -> !SessionStore.isDeviceAuthEnabled()));
      assertTrue(MenuTest.frames(() -> !deviceAuth.isChecked()));
      assertEquals(app.getString(R.string.device_auth_disabled), ShadowToast.getTextOfLatestToast());

      deviceAuth.performClick(); // on again, but the screen lock is not confirmed
      ShadowActivity settings = shadowOf((Activity) screen.get());
      ShadowActivity.IntentForResult confirm = settings.getNextStartedActivityForResult();
      settings.receiveResult(confirm.intent, Activity.RESULT_CANCELED, null);
      assertEquals(app.getString(R.string.authentication_fail), ShadowToast.getTextOfLatestToast());
      assertFalse(deviceAuth.isChecked());
      assertFalse(SessionStore.isDeviceAuthEnabled());
    }
  }
}
