package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program starts as its host starts it: the application from the manifest, then LauncherActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void applicationStartsAndItsComponentInjectsIt() {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertSame(app, WeldaTraApplication.getInstance());
    assertNotNull(app.cacheManager);
    assertNotNull(app.database);
    assertNotNull(app.sessionManager);
  }

  @Test
  public void launcherRoutesANewUserToTheBootstrap() {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup()) {
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(LoginBootStrapActivity.class.getName(), next.getComponent().getClassName());
    }
  }
}
