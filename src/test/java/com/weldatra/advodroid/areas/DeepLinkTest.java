package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** An sc:// app link or a post's https link reaches the activity the manifest declares for it and is routed to the linked content. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void contentLinkOpensTheLinkedPostAndMarksItViewed() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://contents/1003?program=101&program_slug=advocates"))
        .setPackage(app.getPackageName());
    assertEquals(DeeplinkHandler.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

    try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class, view).setup()) {
      Intent routed = shadowOf(app).getNextStartedActivity();
      assertEquals(DeepLinkingActivity.class.getName(), routed.getComponent().getClassName());
      try (ActivityController<DeepLinkingActivity> host = Robolectric.buildActivity(DeepLinkingActivity.class, routed).setup()) {
        AtomicReference<Intent> opened = new AtomicReference<>();
        assertTrue("content opened", StandInServer.await(() -> opened.updateAndGet(i -> i != null ? i : shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(SliderImageActivity.class.getName(), opened.get().getComponent().getClassName());
        assertEquals("1003", opened.get().getStringExtra("feed_id"));
      }
    }
    // the view the dialog's ContentViewedJob posts, as the item read again shows it
    AtomicBoolean viewed = new AtomicBoolean();
    AtomicBoolean asking = new AtomicBoolean();
    assertTrue("marked viewed", StandInServer.await(() -> {
      if (asking.compareAndSet(false, true)) {
        SignIn.component().feedRequestsProvider.get().fetchFeedItem("1003", SessionStore.getSessionId(), "101", "", r -> {
          viewed.set(r.getFeedItems().get(0).getAttributes().getIsViewed());
          asking.set(false);
        }, null);
      }
      return viewed.get();
    }));
  }

  @Test
  public void httpsPostLinkToTheCurrentProgramOpensThePostWithoutASwitch() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    // a post's link on the web, to Advocates (101), the program the member is in
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://advocates.localhost/weldatra/advocates/contents/1003"))
        .setPackage(app.getPackageName());
    assertEquals(DeeplinkHandler.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true); // the app's spinners loop
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntent(app)).setup()) {
      // MainActivity shows the program: the stored programs, which the link's program is looked up in, are loaded
      assertTrue("programs loaded", MenuTest.frames(() -> CacheManager.instance.getProgramDataCacheManager().hasPrograms("101advocates")));
      while (shadowOf(app).getNextStartedActivity() != null) { } // what MainActivity started on its own
      try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class, view).setup()) {
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkingActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("101", SessionStore.getProgramId());
        assertEquals("101advocates", SessionStore.getCurrentProgramId());
        try (ActivityController<DeepLinkingActivity> host = Robolectric.buildActivity(DeepLinkingActivity.class, routed).setup()) {
          AtomicReference<Intent> opened = new AtomicReference<>();
          assertTrue("post opened", MenuTest.frames(() -> opened.updateAndGet(i -> i != null ? i : shadowOf(app).getNextStartedActivity()) != null));
          assertEquals(SliderImageActivity.class.getName(), opened.get().getComponent().getClassName());
          assertEquals("1003", opened.get().getStringExtra("feed_id"));
        }
      }
    }
  }
}
