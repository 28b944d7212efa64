package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.test.core.app.ApplicationProvider;
import app.prefs.AppState;
import com.weldatra.advodroid.BiometricStatus;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings' diagnostics (Datadog) row asks for consent when ticked and stores the answer; unticked, withdraws it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTrackingConsentTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
  }

  @Test
  public void acceptedConsentIsStoredAndUntickingWithdrawsIt() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      CheckBoxPreference diagnostics = (CheckBoxPreference) SettingsFromMenu.row(screen, "datadog");
      assertFalse(diagnostics.isChecked());
      diagnostics.performClick();
      AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(app.getString(R.string.tracking_consent_message),
          ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
      ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue("consent stored", MenuTest.frames( // the dialog hands the click to its handler
          () -> BiometricStatus.GRANTED.getValue().equals(AppState.INSTANCE.getDatadogTrackingConsent())));
      assertTrue(diagnostics.isChecked());

      diagnostics.performClick();
      assertFalse(diagnostics.isChecked());
      assertEquals(BiometricStatus.NOT_GRANTED.getValue(), AppState.INSTANCE.getDatadogTrackingConsent());
    }
  }
}
