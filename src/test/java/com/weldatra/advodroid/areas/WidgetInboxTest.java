package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import app.feature.SessionHelper;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The inbox widget, once added, lists the assistant inbox's items from its service and taps through to the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetInboxTest extends SignedInTest {

  private final Application app = ApplicationProvider.getApplicationContext();

  @Test
  public void widgetListsTheInboxItemsAndOpensTheAssistant() throws Exception {
    assertTrue(app.getPackageManager().getReceiverInfo(new ComponentName(app, AssistantInboxWidget.class),
        PackageManager.GET_META_DATA).metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    // the host adds the widget: its provider's update
    int id = widgets.createWidget(AssistantInboxWidget.class, R.layout.assistant_inbox_widget);

    // the host's list binds the widget's RemoteViewsService and loads the rows off the main thread
    Intent rowsIntent = new Intent(app, AssistantWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    RemoteViewsService.RemoteViewsFactory rows =
        Robolectric.buildService(AssistantWidgetService.class, rowsIntent).create().get().onGetViewFactory(rowsIntent);
    rows.onCreate();
    Thread load = new Thread(rows::onDataSetChanged);
    load.start();
    assertTrue("rows loaded", StandInServer.await(() -> !load.isAlive()));
    assertEquals(2, rows.getCount());
    View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
    assertEquals("Start by sharing a post.", text(row, R.id.widget_item_text));

    // the rows' data state reaches the widget (AssistantWidgetService.sendWidgetBroadcast, action update.ui)
    shadowOf(Looper.getMainLooper()).idle();
    View widget = widgets.getViewFor(id);
    assertEquals(app.getString(R.string.widget_empty_text), text(widget, R.id.inbox_empty_state_text));
    widget.findViewById(R.id.widget_root).performClick();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(DeeplinkHandler.class.getName(), opened.getComponent().getClassName());
    try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class, opened).setup()) {
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
  }

  /** The small widget fills its first inbox item in its own update; after a logout its update asks to log in. */
  @Test
  public void smallWidgetShowsTheFirstItemAndAfterLogoutAsksToLogIn() throws Exception {
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(AssistantInboxWidgetSmall.class, R.layout.assistant_inbox_widget_small);
    assertTrue("item shown", StandInServer.await(() ->
        "Start by sharing a post.".equals(text(widgets.getViewFor(id), R.id.widget_title))));

    SessionHelper.logout(app, false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.widget_not_logged_in_text), text(widgets.getViewFor(id), R.id.widget_error));
  }

  private static String text(View widget, int id) {
    return ((TextView) widget.findViewById(id)).getText().toString();
  }
}
