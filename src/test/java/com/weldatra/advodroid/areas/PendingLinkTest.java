package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** A link opened before login is kept, and replayed once the member is in the program. */
@RunWith(RobolectricTestRunner.class)
public class PendingLinkTest {

  @Before
  public void start() throws Exception {
    StandInServer.start();
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void linkOpenedBeforeLoginIsReplayedByMainActivityAfterIt() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Uri link = Uri.parse("sc://contents/1003?program=101&program_slug=advocates");
    try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class,
        new Intent(Intent.ACTION_VIEW, link).setPackage(app.getPackageName())).setup()) {
      assertEquals(LoginBootStrapActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
    SignIn.as("ada@weldatra.example", "advocate1");
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true); // the app's spinners loop
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntent(app)).setup()) {
      AtomicReference<Intent> replayed = new AtomicReference<>();
      assertTrue("link replayed", MenuTest.frames(() -> {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null && DeeplinkHandler.class.getName().equals(next.getComponent().getClassName())) {
          replayed.set(next);
        }
        return replayed.get() != null;
      }));
      assertEquals(link, replayed.get().getData());
    }
  }
}
