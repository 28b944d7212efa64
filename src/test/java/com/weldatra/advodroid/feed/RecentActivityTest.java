package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.feeds.FilteredFeedsFragment;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import feeds.FeedAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The recent-activity "see all" lists: ContentListActivity as RecentActivitySeeAllHandler starts it. */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityTest {

  @Before
  public void setUp() throws Exception {
    // the list's loading shimmer animates without end: frames run only when the clock moves
    ShadowChoreographer.setPaused(true);
    StandInServer.start();
    HomeFeedTest.signIn("ada@weldatra.example", "advocate1");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** RecentActivitySeeAllHandler's list for Ada (profile 501): it shows her one post, 1003 "The team". */
  @Test
  public void recentActivityListsTheUsersPost() throws Exception {
    Intent intent = ContentListActivity.newShortsIntent(ApplicationProvider.getApplicationContext(), null, null,
        AppConstants.ContentAction.RECENT, "", "501", AppConstants.ContentSource.RECENT);
    try (ActivityController<ContentListActivity> c = Robolectric.buildActivity(ContentListActivity.class, intent).setup()) {
      FilteredFeedsFragment list = (FilteredFeedsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
      RecyclerView recycler = list.getRecyclerView();
      assertTrue(StandInServer.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1));
      assertEquals("The team", ((FeedAdapter) recycler.getAdapter()).getCurrentList().get(0).getFeed().getTitle());
    }
  }
}
