package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The login bootstrap fetches the app's configuration, "tap to continue" opens the program list, which opens the app's one program. */
@RunWith(RobolectricTestRunner.class)
public class LoginBootStrapTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void bootstrapThenContinueThenTheOnlyProgramOpens() throws Exception {
    openTheOnlyProgram();
  }

  @Test
  public void aProgramWithoutItsSessionOpensThroughItsLoadingScreen() throws Exception {
    // the app still names Advocates its program (signed in to before), but holds no session for it
    AppState.INSTANCE.setProgramId("101");
    AppState.INSTANCE.setProgramIdSlug("101advocates");
    assertTrue(!SessionStore.isSignedIn());
    openTheOnlyProgram();
  }

  /** Bootstrap, "tap to continue", the program list: the app's one program opens through its loading screen. */
  private static void openTheOnlyProgram() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginBootStrapActivity> c = Robolectric.buildActivity(LoginBootStrapActivity.class).setup()) {
      LoginBootStrapActivity activity = c.get();
      assertTrue(StandInServer.await(() -> activity.progressState.isNavigates()));
      assertTrue(AppState.getBootstrapJson().contains("\"is_multitenant\":false"));
      activity.binding.coordinatorLayout.performClick();
    }
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(ProgramListActivity.class.getName(), next.getComponent().getClassName());
    try (ActivityController<ProgramListActivity> c = Robolectric.buildActivity(ProgramListActivity.class, next).setup()) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      Intent open = shadowOf(app).getNextStartedActivity();
      assertEquals(AssetsLoadingActivity.class.getName(), open.getComponent().getClassName());
      assertTrue(open.getStringExtra("extra_program_info").contains("WeldaTra Advocates"));
    }
  }
}
