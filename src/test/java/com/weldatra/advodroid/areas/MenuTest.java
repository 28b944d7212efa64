package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.settings.MainMenuFragment;
import app.settings.MenuFragment;
import app.settings.SettingsItem;
import app.settings.SettingsUiState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.model.Program;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import json.JsonUtils;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The menu tab of MainActivity and its sign-out: confirmed, the session ends here and at the backend. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    programLoaded();
    ShadowChoreographer.setPaused(true); // frames as a device runs them: not back to back (the app's spinners loop)
  }

  /** What the login leaves for MainActivity: the program stored, logged in and loaded as the current one. */
  static void programLoaded() throws Exception {
    programLoaded("101");
  }

  static void programLoaded(String programId) throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.server_base_url) + "/v1/programs/" + programId)
        .openConnection();
    JsonObject programs = JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject();
    Program program = JsonUtils.fromJson(programs.getAsJsonArray("programs").get(0).toString(), Program.class);
    app.sessionManager.saveProgram(program)
        .andThen(app.sessionManager.setProgramLoggedIn(program.getIdentifier(), true))
        .andThen(app.sessionManager.loadProgram(program.getId(), program.getIdentifier()))
        .blockingAwait();
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void confirmedSignOutEndsTheSessionAndOpensTheLauncher() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    String session = SessionStore.getSessionId();
    assertEquals(200, validate(app, session));
    ProgramRefreshListener refresh = new ProgramRefreshListener();
    EventBus.getDefault().register(refresh);
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "menu")).setup()) {
      AtomicReference<MenuFragment> menu = new AtomicReference<>();
      assertTrue("menu shown", frames(() -> { // frame by frame: layout places the tab
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
          if (tab instanceof MainMenuFragment) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
              if (f instanceof MenuFragment) menu.set((MenuFragment) f);
            }
          }
        }
        return menu.get() != null;
      }));
      // the member signs out once the screen has read the program: the start's program refresh stores the program it
      // fetched (a sign-out before that ends finds it stored again after the stores were cleared)
      assertTrue("program refreshed", frames(() -> refresh.refreshed));
      EventBus.getDefault().unregister(refresh);
      // the row the menu's SettingsScreen shows for "Sign out of program" calls this item's onClick
      SettingsItem signOut = null;
      SettingsUiState state = menu.get().viewModel.getSettingsState().getValue();
      for (List<SettingsItem> section : state.getSections().values()) {
        for (SettingsItem item : section) {
          if (item.getTitleResource() == R.string.signout_from_program) signOut = item;
        }
      }
      signOut.getOnClick().invoke();
      AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(app.getString(R.string.signout_confirm),
          ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
      assertEquals(200, validate(app, session));

      confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue("logged out at the backend", frames(() -> validate(app, session) == 401));
      assertTrue(SessionStore.getSessionId() == null || SessionStore.getSessionId().isEmpty());
      assertTrue("stores cleared", frames(() -> app.sessionManager.observePrograms().blockingGet().isEmpty()));
      Intent last = null;
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) last = next;
      assertEquals(LauncherActivity.class.getName(), last.getComponent().getClassName());
      assertTrue(main.get().isFinishing());
    }
  }

  @Test
  public void sendFeedbackOpensTheFeedbackMail() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab()) {
      // program 101 has WeldaTra's support on: the menu shows the row, and its tap writes to the feedback address
      Intent mail = SettingsFromMenu.tap(main, R.string.sendfeedback);
      assertEquals(Intent.ACTION_SENDTO, mail.getAction());
      assertArrayEquals(new String[] {app.getString(R.string.feedback_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
      assertEquals("Send feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
  }

  /** Waits for the condition while the main looper runs as a device does: frame by frame (the paused choreographer). */
  static boolean frames(java.util.function.BooleanSupplier condition) throws InterruptedException {
    return StandInServer.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  /**
   * A member's next tap comes later than the app's tap guard lets one through: EventThrottle drops, without a word, a
   * guarded tap within its interval of the last one, timed by the JVM's clock (the app's code is not instrumented by
   * Robolectric, so ShadowSystemClock does not move it).
   */
  public static void pastTheTapGuard(EventThrottle.ThrottleEvent tap) throws InterruptedException {
    Thread.sleep(tap.getIntervalMillis() + 1);
  }

  /** The stand-in's answer to the old session (sessions/validate). */
  static int validate(WeldaTraApplication app, String session) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.server_base_url) + "/v2/sessions/validate")
          .openConnection();
      c.setRequestMethod("POST");
      c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + session + "\"");
      c.setDoOutput(true);
      c.getOutputStream().write("{\"program\":\"101\"}".getBytes());
      return c.getResponseCode();
    } catch (java.io.IOException e) {
      return -1;
    }
  }

  /** ProgramDataHelper's signal that the program it fetched is stored and current. */
  public static class ProgramRefreshListener {
    volatile boolean refreshed;

    @Subscribe
    public void onEvent(ProgramDataUpdatedEvent event) {
      refreshed = true;
    }
  }
}
