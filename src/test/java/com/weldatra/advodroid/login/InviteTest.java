package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;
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
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.Program;
import com.google.gson.JsonParser;
import json.JsonUtils;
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
import org.robolectric.shadows.ShadowChoreographer;

/** The links that bring a new member in: an invite link, and the e-mail confirmation link of a sign-up. */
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

  /** Ada's invite-friends link to Advocates (the session stays with the server only: the invitee's device has none). */
  static String inviteLink() throws InterruptedException {
    DaggerAppComponent.SingletonCImpl di = (DaggerAppComponent.SingletonCImpl) WeldaTraApplication.getAppEntryPoint();
    String[] session = new String[1];
    di.authRequestsProvider.get().submitSubmission(null, "101", "ada@weldatra.example", "advocate1", true,
        "v1/authentications/login", r -> session[0] = r.getData().getSessionId(), null);
    assertTrue(StandInServer.await(() -> session[0] != null));
    String[] link = new String[1];
    di.programApiProvider.get().createInviteLink(session[0], "101", r -> link[0] = r.mInviteLink, null);
    assertTrue(StandInServer.await(() -> link[0] != null));
    assertTrue(!SessionStore.isSignedIn());
    return link[0];
  }

  /** Waits for the condition while the main looper runs frame by frame (the paused choreographer), as MenuTest does. */
  static boolean frames(BooleanSupplier condition) throws InterruptedException {
    return StandInServer.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  @Test
  public void inviteLinkFindsItsProgramAndOpensIt() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    String link = inviteLink();
    // the link's authorization screen
    Activity opener = Robolectric.buildActivity(Activity.class).get();
    Intent invite = AuthorizationActivity.createDeepLinkIntent(opener, true, link);
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, invite).setup()) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      // the program opens through its loading screen (the program the link's lookup stored is not signed in to)
      assertEquals(AssetsLoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertTrue(c.get().isFinishing());
    }
  }

  @Test
  public void inviteToAStoredProgramNotSignedInToOpensItsSignUp() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    String link = inviteLink();
    ShadowChoreographer.setPaused(true); // frame by frame: the loading screen's spinner loops
    // the invitee opened Advocates before, and left its loading screen (which stores the program) before signing in
    Program advocates = JsonUtils.fromJson(JsonParser.parseString(new String(new URL(app.getString(R.string.server_base_url)
        + "/v1/programs/101").openStream().readAllBytes())).getAsJsonObject().getAsJsonArray("programs").get(0).toString(),
        Program.class);
    try (ActivityController<AssetsLoadingActivity> loading = Robolectric.buildActivity(AssetsLoadingActivity.class,
        AssetsLoadingActivity.createProgramIntent(app, advocates)).setup()) {
      assertTrue("program stored", frames(() -> CacheManager.instance.getProgramDataCacheManager().hasPrograms("101advocates")));
    }
    while (shadowOf(app).getNextStartedActivity() != null) { } // the loading screen's own next screen
    // the invite opens the program's loading screen as a switch, which leads to its sign-up
    Intent invite = AuthorizationActivity.createDeepLinkIntent(Robolectric.buildActivity(Activity.class).get(), true, link);
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, invite).setup()) {
      assertTrue(frames(() -> shadowOf(app).peekNextStartedActivity() != null));
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(AssetsLoadingActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(!SessionStore.isSignedIn());
      try (ActivityController<AssetsLoadingActivity> loading = Robolectric.buildActivity(AssetsLoadingActivity.class, next).setup()) {
        assertTrue(frames(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      }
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
