package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** A05: the password reset request of a signed-in user, as Settings' reset-password row opens it. */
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

  @Test
  public void resetRequestShowsTheLinkSentStep() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginActivity> login = LoginTest.logIn("ada@weldatra.example", "advocate1")) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      shadowOf(app).getNextStartedActivity();
      Intent reset = AuthorizationActivity.createDeepLinkIntent(login.get(), true, "update_password");
      try (ActivityController<AuthorizationActivity> c = Robolectric.buildActivity(AuthorizationActivity.class, reset).setup()) {
        assertTrue(StandInServer.await(() -> step(c) != null));
        assertEquals("reset_password_sent", step(c).getFlow().getStage());
      }
    }
  }
}
