package com.weldatra.advodroid.feed;

import static com.weldatra.advodroid.feed.HomeFeedTest.di;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feed.cards.CardModel;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bookmarks list as ContentListActivity's fragment loads it, after the user bookmarked a post. */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    HomeFeedTest.signIn("ada@weldatra.example", "advocate1");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void bookmarksListShowsTheBookmarkedPost() throws Exception {
    boolean[] bookmarked = new boolean[1];
    di().programApiProvider.get().postReaction(SessionStore.getSessionId(), "1002", SessionStore.getProgramId(),
        "bookmark", r -> bookmarked[0] = true, null);
    assertTrue(StandInServer.await(() -> bookmarked[0]));
    BaseFeedsViewModel viewModel = new BaseFeedsViewModel(di().feedRepositoryProvider.get(),
        (Application) ApplicationProvider.getApplicationContext(), di().assistantRepositoryProvider.get());
    viewModel.initContentList(null, AppConstants.ContentAction.BOOKMARK, "bookmarks", "501",
        AppConstants.FilterType.ALL.name(), null, 1, null);
    List<PagedList<CardModel>> lists = new ArrayList<>();
    viewModel.getPagedList().observeForever(lists::add);
    assertTrue(StandInServer.await(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 1));
  }
}
