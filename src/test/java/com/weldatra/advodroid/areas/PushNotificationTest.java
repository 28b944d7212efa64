package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import pushprovider.PushMessagingService;

/** A push message reaches the app's messaging service, which posts a notification whose tap opens the link. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends SignedInTest {

  private final Application app = ApplicationProvider.getApplicationContext();

  @Test
  public void pushWithALinkPostsANotificationWhoseTapOpensTheLinkedScreen() throws Exception {
    deliver(PushMessagingService.EXTRA_MESSAGE,
        "{\"data\":{\"alert\":\"Your bookmarks\",\"sc_url\":\"sc://bookmarks?program=101&program_slug=advocates\",\"program_id\":\"101\"}}");
    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("1982", shown.get(0).getChannelId());
    assertEquals("Your bookmarks", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(DeeplinkHandler.class.getName(), tap.getComponent().getClassName());
    try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class, tap).setup()) {
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(ContentListActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(String.valueOf(AppConstants.ContentAction.BOOKMARK.ordinal()), next.getStringExtra("content_list_type"));
    }
  }

  /** The registration goes to the environment's v1 API (ServiceUrlProvider.getEnvironmentApiUrl). */
  @Test
  public void newTokenRegistersTheDevice() throws Exception {
    deliver(PushMessagingService.EXTRA_TOKEN, "token-1");
    assertTrue("registered", StandInServer.await(SessionStore::isRegistered));
  }

  /** As the provider's SDK starts the service the manifest declares with a message or a token. */
  private void deliver(String extra, String value) {
    Intent start = new Intent(app, PushMessagingService.class).putExtra(extra, value);
    assertEquals(PushMessagingService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
    Robolectric.buildService(PushMessagingService.class, start).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
