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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import logout.LogoutJob;
import api.ApiErrorHandler;
import api.ApiErrorResponse;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import utils.LogoutManager;

/** What follows the login: authorization with the program membership, and logout. */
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
  public void logoutEndsTheSession() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    loggedIn();
    String session = SessionStore.getSessionId();
    // as MenuFragment signs out: the logout job on the app's job manager, then the sign-out on this device
    try (ActivityController<MultitenantProgamListActivity> c = Robolectric.buildActivity(MultitenantProgamListActivity.class).create()) {
      c.get().mApiJobManagerHandler.getJobManager().addJobInBackground(new LogoutJob(session, SessionStore.getUserKeyId()));
    }
    LogoutManager.logout(app, SessionStore.getProgramId());
    assertFalse(SessionStore.isSignedIn());
    assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // the server refuses the session once the job has run
    int[] status = {0};
    try (ActivityController<ProgramListActivity> c = Robolectric.buildActivity(ProgramListActivity.class).create()) {
      ApiErrorHandler refused = new ApiErrorHandler() {
        @Override
        public void handleApiError(ApiErrorResponse error) {
          status[0] = error.statusCode;
        }
      };
      assertTrue(StandInServer.await(() -> {
        if (status[0] != -1 && status[0] != 401) {
          status[0] = -1;
          c.get().mAdminService.getProgramMembership(session, "101", r -> status[0] = 200, refused);
        }
        return status[0] == 401;
      }));
    }
  }
}
