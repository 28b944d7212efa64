package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** In a program with GDPR compliance, Settings' "Export my data" writes the request to the program's GDPR contacts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsExportDataTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
  }

  @Test
  public void exportMyDataWritesTheRequestToTheProgramsContacts() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      Preference export = SettingsFromMenu.row(screen, "export_my_data");
      assertTrue(export.isVisible());
      export.performClick();
      assertMail(app, shadowOf(app).getNextStartedActivity(), R.string.data_request_export_subject);
    }
  }

  /** The e-mail the data request opens: to the program's GDPR contacts, naming the member and the program. */
  static void assertMail(WeldaTraApplication app, Intent mail, int subject) {
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertArrayEquals(new String[] {"privacy@weldatra.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals(app.getString(subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(app.getString(R.string.data_request_body, "501", "101"), mail.getStringExtra(Intent.EXTRA_TEXT));
  }
}
