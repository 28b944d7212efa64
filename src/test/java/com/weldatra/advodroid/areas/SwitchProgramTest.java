package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.feed.cards.CardModel;
import app.feeds.FeedsFragment;
import app.feeds.FilteredFeedsFragment;
import app.prefs.AppState;
import app.programlist.di.MultitenantProgramListAdapter;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.URL;
import feeds.FeedAdapter;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** A member of two programs switches from the menu's program list to the other one. */
@RunWith(RobolectricTestRunner.class)
public class SwitchProgramTest extends SignedInTest {

  @Test
  public void memberSwitchesToTheOtherProgramFromTheProgramList() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Program careers = JsonUtils.fromJson(JsonParser.parseString(new String(new URL(app.getString(R.string.server_base_url)
        + "/v1/programs/102").openStream().readAllBytes())).getAsJsonObject().getAsJsonArray("programs").get(0).toString(),
        Program.class);
    // the member signed in to Careers (102) too, as its login leaves it: session and membership kept under 102,
    // the program stored
    SignIn.as("ada@weldatra.example", "advocate1", "102", "102careers");
    String session = SessionStore.getSessionId();
    AppState.INSTANCE.setProgramId("101");
    AppState.INSTANCE.setProgramIdSlug("101advocates");
    app.sessionManager.saveProgram(careers)
        .andThen(app.sessionManager.setProgramLoggedIn(careers.getIdentifier(), true)).blockingAwait();
    MenuTest.programLoaded(); // Advocates (101) is the current program
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
            MainActivity.IntentFactory.createIntentForTab(app, "feed")).setup()) {
      // the app's start has refreshed the programs and loaded the member (it stores the current program when done)
      assertTrue("profile loaded", MenuTest.frames(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
      assertTrue("Advocates' feed", MenuTest.frames(() -> feedOf(main, "10", "20")));
      // the menu's "Switch team space" opens the list of the member's programs over MainActivity
      try (ActivityController<MultitenantProgamListActivity> list = Robolectric.buildActivity(
              MultitenantProgamListActivity.class, MultitenantProgamListActivity.createIntent(app, true)).setup()) {
        RecyclerView rows = list.get().binding.mSecondList;
        assertTrue("programs listed", MenuTest.frames(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        int other = "102".equals(((MultitenantProgramListAdapter) rows.getAdapter()).programs.get(0).getProgram().getId()) ? 0 : 1;
        rows.scrollToPosition(other);
        assertTrue(MenuTest.frames(() -> rows.findViewHolderForAdapterPosition(other) != null));
        // the list's tap is guarded for 2 s after the main screen's own list refresh
        MenuTest.pastTheTapGuard(EventThrottle.eventThree);
        rows.findViewHolderForAdapterPosition(other).itemView.performClick();
        assertTrue(list.get().isFinishing());
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) last = next;
        assertEquals(MainActivity.class.getName(), last.getComponent().getClassName());
      }
      // the switch stands: Careers is the stored current program and the session's, and MainActivity shows its feed
      assertTrue("the stored current program is Careers", MenuTest.frames(() -> {
        Program current = CacheManager.instance.getProgramDataCacheManager().getProgram();
        return current != null && "102".equals(current.getId());
      }));
      assertTrue("Careers' feed", MenuTest.frames(() -> feedOf(main, "20", "10")));
      assertEquals("102", SessionStore.getProgramId());
      assertEquals("102careers", SessionStore.getCurrentProgramId());
      assertEquals(session, SessionStore.getSessionId());
      assertEquals("102", CacheManager.instance.getProgramDataCacheManager().getProgram().getId());
    }
  }

  /** True when MainActivity's Home tab lists posts of one program: ids starting with {@code prefix}, none with {@code other}. */
  public static boolean feedOf(ActivityController<MainActivity> main, String prefix, String other) {
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (!(f instanceof FeedsFragment) || ((FeedsFragment) f).adapter == null) continue;
      FilteredFeedsFragment all = (FilteredFeedsFragment) ((FeedsFragment) f).adapter.getFeedFragment(0);
      RecyclerView cards = all == null || all.getView() == null ? null : all.getRecyclerView();
      if (cards == null || !(cards.getAdapter() instanceof FeedAdapter)) continue;
      PagedList<CardModel> shown = ((FeedAdapter) cards.getAdapter()).getCurrentList();
      if (shown == null || shown.isEmpty()) continue;
      boolean ours = false;
      boolean theirs = false;
      for (CardModel card : shown) {
        ours |= card != null && card.getId() != null && card.getId().startsWith(prefix);
        theirs |= card != null && card.getId() != null && card.getId().startsWith(other);
      }
      if (ours && !theirs) return true;
    }
    return false;
  }
}
