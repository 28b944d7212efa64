package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.URL;
import json.JsonUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Logged in to a program with biometric login, the member is asked to turn the device guard on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGuardOptInTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void remindMeLaterLeavesTheGuardPending() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Program field = JsonUtils.fromJson(JsonParser.parseString(new String(new URL(app.getString(R.string.server_base_url)
        + "/v1/programs/103").openStream().readAllBytes())).getAsJsonObject().getAsJsonArray("programs").get(0).toString(),
        Program.class); // the program as AssetsLoadingActivity hands it to its login screen
    try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
        LoginActivity.createDeepLinkIntent(app, field, false)).setup()) {
      assertTrue(StandInServer.await(() -> LoginTest.form(login) != null));
      LoginTest.form(login).binding.emailInput.setText("bo@weldatra.example");
      LoginTest.form(login).binding.passwordInput.setText("advocate2");
      LoginTest.form(login).binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
    }
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class,
        shadowOf(app).getNextStartedActivity()).setup()) {
      assertTrue("asked", StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
      AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(app.getString(R.string.device_auth_message),
          ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
      assertEquals(app.getString(R.string.remind_me_later), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
      ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      assertTrue("main opened", StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertTrue(SessionStore.isSessionPending());
      assertFalse(SessionStore.isDeviceAuthEnabled());
    }
  }
}
