package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.core.SessionStore;
import app.databinding.MainTabsBinding;
import app.feeds.FilteredFeedsFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.cgdb.android.googleplay.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The menu's Bookmarks screen, as its row opens it, lists under Latest the post the member bookmarked; a post's like
 * count opens its likes list, headed by the total.
 */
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

  @Test
  public void aPostsLikeCountOpensItsLikesListHeadedByTheTotal() throws Exception {
    boolean[] liked = new boolean[1];
    SignIn.component().programApiProvider.get().postReaction(SessionStore.getSessionId(), "1001", SessionStore.getProgramId(),
        "like", r -> liked[0] = true, null);
    assertTrue(StandInServer.await(() -> liked[0]));
    try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new FeedCardActions(host.get(), null, null, "home", new CompositeDisposable(),
          com.weldatra.advodroid.AppConstants.ContentSource.DEFAULT).openLikesList(StandInServer.item("1001"), host.get());
      Intent likes = shadowOf(host.get()).getNextStartedActivity();
      try (ActivityController<ContentListActivity> list = Robolectric.buildActivity(ContentListActivity.class, likes).setup()) {
        TextView total = DataBindingUtil.<MainTabsBinding>findBinding(list.get().findViewById(R.id.pager)).subtitleText;
        assertTrue("total shown: " + total.getText(), MenuTest.frames(() -> total.getVisibility() == View.VISIBLE
            && total.getText().toString().matches("[1-9]\\d*")));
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
