package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.prefs.AppState;
import app.programlist.di.MultitenantProgramListAdapter;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

/** A19/A01: a member of two programs switches from the menu's program list to the other one. */
@RunWith(RobolectricTestRunner.class)
public class SwitchProgramTest extends SignedInTest {

  @Test
  public void memberSwitchesToTheOtherProgramFromTheProgramList() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Program careers = JsonUtils.fromJson(JsonParser.parseString(new String(new URL(app.getString(R.string.server_base_url)
        + "/v1/programs/102").openStream().readAllBytes())).getAsJsonObject().getAsJsonArray("programs").get(0).toString(),
        Program.class);
    // the member signed in to Careers (102) too, as its login leaves it: the session kept under 102, the program stored
    AppState.INSTANCE.setProgramId("102");
    AppState.INSTANCE.setProgramIdSlug("102careers");
    AtomicReference<String> session = new AtomicReference<>();
    SignIn.component().authRequestsProvider.get().submitSubmission(null, "102", "ada@weldatra.example", "advocate1", true,
        "v1/authentications/login", r -> session.set(r.getData().getSessionId()), null);
    assertTrue(StandInServer.await(() -> session.get() != null));
    SessionStore.setSessionId(session.get());
    AppState.INSTANCE.setProgramId("101");
    AppState.INSTANCE.setProgramIdSlug("101advocates");
    app.sessionManager.saveProgram(careers)
        .andThen(app.sessionManager.setProgramLoggedIn(careers.getIdentifier(), true)).blockingAwait();
    MenuTest.programLoaded(); // Advocates (101) is the current program
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
            MainActivity.IntentFactory.createIntentForTab(app, "menu")).setup()) {
      // the app's start has refreshed the programs and loaded the member (it stores the current program when done)
      assertTrue("profile loaded", MenuTest.frames(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
    }
    // the menu's "Switch team space" opens the list of the member's programs
    try (ActivityController<MultitenantProgamListActivity> list = Robolectric.buildActivity(
            MultitenantProgamListActivity.class, MultitenantProgamListActivity.createIntent(app, true)).setup()) {
      RecyclerView rows = list.get().binding.mSecondList;
      assertTrue("programs listed", MenuTest.frames(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
      int other = "102".equals(((MultitenantProgramListAdapter) rows.getAdapter()).programs.get(0).getProgram().getId()) ? 0 : 1;
      rows.scrollToPosition(other);
      assertTrue(MenuTest.frames(() -> rows.findViewHolderForAdapterPosition(other) != null));
      // the list's tap is throttled for 2 s after the main screen's own list refresh (EventThrottle.eventThree)
      ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
      rows.findViewHolderForAdapterPosition(other).itemView.performClick();

      assertEquals("102", SessionStore.getProgramId());
      assertEquals("102careers", SessionStore.getCurrentProgramId());
      assertEquals(session.get(), SessionStore.getSessionId());
      assertTrue(list.get().isFinishing());
      Intent last = null;
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) last = next;
      assertEquals(MainActivity.class.getName(), last.getComponent().getClassName());
    }
  }
}
