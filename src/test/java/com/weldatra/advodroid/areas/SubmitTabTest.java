package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.meldalix.SubmissionStatsFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The Submit tab of MainActivity: the member's submission stats and the uploads in progress. */
@RunWith(RobolectricTestRunner.class)
public class SubmitTabTest extends SignedInTest {

  private final WeldaTraApplication app = ApplicationProvider.getApplicationContext();

  @Before
  public void programLoaded() throws Exception {
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true);
  }

  /** The Submit tab as MainActivity's pager shows it, once its fragment is resumed. */
  static SubmissionStatsFragment submitTab(ActivityController<MainActivity> main) throws Exception {
    AtomicReference<SubmissionStatsFragment> tab = new AtomicReference<>();
    assertTrue("submit tab shown", StandInServer.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
        if (f instanceof SubmissionStatsFragment && f.isResumed()) tab.set((SubmissionStatsFragment) f);
      }
      return tab.get() != null;
    }));
    return tab.get();
  }

  @Test
  public void submitTabShowsTheMembersSubmissionStats() throws Exception {
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "create_article")).setup()) {
      SubmissionStatsFragment tab = submitTab(main);
      // the member's own counts (Ada has one published post), then her recent posts below them
      ViewGroup stats = tab.getView().findViewById(R.id.statsDataList);
      assertTrue("stats shown", StandInServer.await(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return dump(stats).startsWith("[1][published][0 pending]");
      }));
      assertTrue("recent post shown", StandInServer.await(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return dump(tab.binding.recycler).contains("[The team]");
      }));
    }
  }

  /** The texts a view shows, in order. */
  static String dump(android.view.View v) {
    if (v instanceof TextView) return "[" + ((TextView) v).getText() + "]";
    StringBuilder b = new StringBuilder();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }
}
