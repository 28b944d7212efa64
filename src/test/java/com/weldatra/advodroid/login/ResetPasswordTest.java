package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.core.SessionStore;
import app.ui.transition.NotificationFragment;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The password reset request of a signed-in user, as Settings' reset-password row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** The flow step AuthorizationActivity shows, once it shows one. */
  static LoginActivity.FlowProvider step(ActivityController<AuthorizationActivity> c) {
    Object f = c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
    return f instanceof LoginActivity.FlowProvider && ((LoginActivity.FlowProvider) f).getFlow() != null
        ? (LoginActivity.FlowProvider) f : null;
  }

  /** The flow step the login screen shows, once it shows one of the stage. */
  static NotificationFragment step(ActivityController<LoginActivity> c, String stage) {
    Object f = c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
    return f instanceof NotificationFragment && stage.equals(((NotificationFragment) f).getFlow().getStage()) ? (NotificationFragment) f : null;
  }

  @Test
  public void signedOutResetThenLoginWithTheNewPassword() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setOut(new PrintStream(log, true));
    // the program as its list opens it: stored by its loading screen, which opens its login
    Robolectric.buildActivity(AssetsLoadingActivity.class, AssetsLoadingActivity.createProgramIntent(app, LoginTest.seededProgram())).setup();
    try (ActivityController<LoginActivity> c = LoginTest.next(LoginActivity.class)) {
      assertTrue(StandInServer.await(() -> LoginTest.form(c) != null));
      LoginTest.form(c).binding.emailInput.setText("bo@weldatra.example");
      LoginTest.form(c).binding.tertiaryButton.performClick(); // "Forgot your password?"
      assertTrue(StandInServer.await(() -> step(c, "reset_password") != null));
      assertEquals("bo@weldatra.example", step(c, "reset_password").binding.nameInput.getText().toString());
      step(c, "reset_password").binding.primaryButton.performClick(); // "Send the link"
      assertTrue(StandInServer.await(() -> step(c, "reset_password_sent") != null));
    } finally {
      System.setOut(out);
    }
    assertFalse(SessionStore.isSignedIn());
    Matcher token = Pattern.compile("Password reset token for bo@weldatra.example: (\\w+)").matcher(log.toString());
    assertTrue(token.find());
    // the e-mail's link, then the new password
    String link = app.getString(R.string.server_base_url) + "/weldatra/advocates/password_resets/" + token.group(1) + "/edit";
    Intent reset = AuthorizationActivity.createDeepLinkIntent(Robolectric.buildActivity(Activity.class).get(), true, link);
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, reset).setup()) {
      assertTrue(StandInServer.await(() -> step(c) != null && "set_new_password".equals(step(c).getFlow().getStage())));
      NotificationFragment form = (NotificationFragment) step(c);
      form.binding.emailInput.setText("advocate9");
      form.binding.primaryButton.performClick(); // "Save"
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
    // a login with the new password
    try (ActivityController<LoginActivity> c = LoginTest.logIn("bo@weldatra.example", "advocate9")) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void resetRequestShowsTheLinkSentStep() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginActivity> login = LoginTest.logIn("ada@weldatra.example", "advocate1")) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      shadowOf(app).getNextStartedActivity();
      // the reset screen looks the session's program up among the stored programs, which the login stored
      assertTrue(StandInServer.await(() -> CacheManager.instance.getProgramById(SessionStore.getCurrentProgramId()) != null));
      Intent reset = AuthorizationActivity.createDeepLinkIntent(login.get(), true, "update_password");
      try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, reset).setup()) {
        assertTrue(StandInServer.await(() -> step(c) != null));
        assertEquals("reset_password_sent", step(c).getFlow().getStage());
      }
    }
  }
}
