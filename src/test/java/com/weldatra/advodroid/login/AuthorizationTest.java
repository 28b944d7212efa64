package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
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
import app.ui.transition.NotificationFragment;
import logout.LogoutJob;
import utils.LogoutManager;

/** A05: what follows the login: authorization with the program membership, a password reset request, logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** Logs Ada in through LoginActivity and hands back the intent it opens AuthorizationActivity with. */
  private static Intent loggedIn() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginActivity> c = LoginTest.logIn("ada@weldatra.example", "advocate1")) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      return shadowOf(app).getNextStartedActivity();
    }
  }

  @Test
  public void authorizationStoresTheMembershipAndOpensMain() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent authorization = loggedIn();
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, authorization).setup()) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertEquals("101", SessionStore.getProgramId());
      assertFalse(SessionStore.getMembershipId().isEmpty());
    }
  }

  @Test
  public void passwordResetRequestShowsTheSentStep() throws Exception {
    loggedIn();
    // as SettingsFragment opens it
    Intent reset = new Intent(ApplicationProvider.getApplicationContext(), AuthorizationActivity.class)
        .putExtra("is_deep_link_flag", true).putExtra("deep_link_uri", "update_password");
    try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, reset).setup()) {
      AuthorizationActivity activity = c.get();
      assertTrue(StandInServer.await(() ->
          activity.getSupportFragmentManager().findFragmentById(R.id.root_container) instanceof NotificationFragment));
    }
  }

  @Test
  public void logoutEndsTheSession() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    loggedIn();
    String session = SessionStore.getSessionId();
    // as MenuFragment signs out: the logout job (run as its job manager runs it), then the local sign-out
    new LogoutJob(session, SessionStore.getUserKeyId()).onRun();
    LogoutManager.logout(app, SessionStore.getProgramId());
    assertFalse(SessionStore.isSignedIn());
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
  }
}
