package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A05: an invite link that a member shares, opened on a device that knows no program yet. */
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
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(AssetsLoadingActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(c.get().isFinishing());
    }
  }
}
