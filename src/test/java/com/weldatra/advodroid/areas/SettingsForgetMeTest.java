package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings' "Forget me", once confirmed, writes the erasure request to the program's GDPR contacts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsForgetMeTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
  }

  @Test
  public void confirmedForgetMeWritesTheRequest() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      SettingsFromMenu.row(screen, "forget_me").performClick();
      AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(app.getString(R.string.forget_me_pop_up_body),
          ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
      assertEquals(null, shadowOf(app).getNextStartedActivity());
      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AtomicReference<Intent> mail = new AtomicReference<>();
      assertTrue("mail opened", MenuTest.frames(() -> { // the dialog hands the click to its handler
        if (mail.get() == null) mail.set(shadowOf(app).getNextStartedActivity());
        return mail.get() != null;
      }));
      SettingsExportDataTest.assertMail(app, mail.get(), R.string.data_request_forget_subject);
    }
  }
}
