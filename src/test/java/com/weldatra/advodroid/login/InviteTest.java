package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.test.core.app.ApplicationProvider;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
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

/** A05: the links that bring a new member in: an invite link, and the e-mail confirmation link of a sign-up. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void inviteLinkFindsItsProgramAndOpensIt() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    DaggerAppComponent.SingletonCImpl di = (DaggerAppComponent.SingletonCImpl) WeldaTraApplication.getAppEntryPoint();
    // Ada's invite-friends link (the session stays with the server only: the invitee's device has none)
    String[] session = new String[1];
    di.authRequestsProvider.get().submitSubmission(null, "101", "ada@weldatra.example", "advocate1", true,
        "v1/authentications/login", r -> session[0] = r.getData().getSessionId(), null);
    assertTrue(StandInServer.await(() -> session[0] != null));
    String[] link = new String[1];
    di.programApiProvider.get().createInviteLink(session[0], "101", r -> link[0] = r.mInviteLink, null);
    assertTrue(StandInServer.await(() -> link[0] != null));
    assertTrue(!SessionStore.isSignedIn());
    // the link's authorization screen
    Activity opener = Robolectric.buildActivity(Activity.class).get();
    Intent invite = AuthorizationActivity.createDeepLinkIntent(opener, true, link[0]);
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, invite).setup()) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      // the program opens: its loading screen, or its main screen when the stored program counts as signed in
      // (ProgramMapper stores every program as signed in; whether the store sees it in time depends on the host)
      String next = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
      assertTrue(next, next.equals(AssetsLoadingActivity.class.getName()) || next.equals(MainActivity.class.getName()));
      assertTrue(c.get().isFinishing());
    }
  }

  @Test
  public void emailConfirmationLinkSignsTheNewMemberIn() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    // Cy signs up on the login screen; the server names the confirmation e-mail's token in its log
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setOut(new PrintStream(log, true));
    try (ActivityController<LoginActivity> c = LoginTest.loginScreen()) {
      LoginTest.form(c).binding.secondaryButton.performClick();
      assertTrue(StandInServer.await(() -> LoginTest.form(c) != null && "register".equals(LoginTest.form(c).getFlow().getStage())));
      LoginTest.form(c).binding.emailInput.setText("cy@weldatra.example");
      LoginTest.form(c).binding.passwordInput.setText("advocate3");
      LoginTest.form(c).binding.secondaryButton.performClick();
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      shadowOf(app).getNextStartedActivity();
      System.setOut(out);
      Matcher token = Pattern.compile("Email confirmation token for cy@weldatra.example: (\\w+)").matcher(log.toString());
      assertTrue(token.find());
      String signUpSession = SessionStore.getSessionId();
      // the link of the e-mail, on its authorization screen (the app still in the foreground)
      String link = app.getString(R.string.server_base_url) + "/weldatra/advocates/ease_of_access/email_confirmations/" + token.group(1);
      Intent confirm = AuthorizationActivity.createDeepLinkIntent(Robolectric.buildActivity(Activity.class).get(), true, link);
      try (ActivityController<AuthorizationActivity> a = Robolectric.buildActivity(AuthorizationActivity.class, confirm).setup()) {
        assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!signUpSession.equals(SessionStore.getSessionId()));
      }
    } finally {
      System.setOut(out);
    }
  }
}
