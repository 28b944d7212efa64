package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.core.SessionStore;
import app.feeds.FilteredFeedsFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu's Bookmarks screen, as its row opens it, lists under Latest the post the member bookmarked. */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    MenuTest.programLoaded();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void theMenusBookmarksRowOpensTheBookmarkedPostUnderLatest() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    boolean[] bookmarked = new boolean[1];
    SignIn.component().programApiProvider.get().postReaction(SessionStore.getSessionId(), "1002", SessionStore.getProgramId(),
        "bookmark", r -> bookmarked[0] = true, null);
    assertTrue(StandInServer.await(() -> bookmarked[0]));
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab()) {
      Intent bookmarks = SettingsFromMenu.tap(main, R.string.bookmarks);
      try (ActivityController<ContentListActivity> screen = Robolectric.buildActivity(ContentListActivity.class, bookmarks).setup()) {
        ViewPager pager = screen.get().findViewById(R.id.pager);
        assertEquals(app.getString(R.string.latest), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue("listed under Latest", MenuTest.frames(() -> HomeTabTest.shows(latest(screen), 0, "Meet us at the fair")));
      }
    }
  }

  /** The list of the Latest tab, once its page is shown. */
  private static RecyclerView latest(ActivityController<ContentListActivity> screen) {
    for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof FilteredFeedsFragment && ((FilteredFeedsFragment) f).getCurrentTab() == 0 && f.getView() != null) {
        return ((FilteredFeedsFragment) f).getRecyclerView();
      }
    }
    return null;
  }
}
