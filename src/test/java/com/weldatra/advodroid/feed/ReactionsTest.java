package com.weldatra.advodroid.feed;

import static com.weldatra.advodroid.feed.HomeFeedTest.di;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import activityfeed.likebutton.FeedCardActions;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import feed3.FeedRepository;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking and bookmarking a home feed card through its actions: the backend's state and the stored item change. */
@RunWith(RobolectricTestRunner.class)
public class ReactionsTest {

  private FeedRepository feeds;
  private Feed post;

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    HomeFeedTest.signIn("ada@weldatra.example", "advocate1");
    feeds = di().feedRepositoryProvider.get();
    boolean[] loaded = new boolean[1];
    feeds.sendResponse(null, null).subscribe(() -> loaded[0] = true);
    assertTrue(StandInServer.await(() -> loaded[0]));
    post = stored("1001");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  private static Feed stored(String feedItemId) {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    List<Feed> rows = Single.fromCallable(() -> app.database.getEntryDao().getFeedsForChannel(feedItemId))
        .subscribeOn(Schedulers.io()).blockingGet();
    return rows.get(0);
  }

  /** Whether the server comes to answer the item in the state. */
  private boolean served(Predicate<Feed> state) throws InterruptedException {
    return StandInServer.await(() -> state.test(StandInServer.item(post.getFeedItemId())));
  }

  @Test
  public void likeAndBookmarkReachTheServerAndTheStoredItem() throws Exception {
    FeedCardActions actions = new FeedCardActions(null, null, null, "home", new CompositeDisposable(),
        com.weldatra.advodroid.AppConstants.ContentSource.DEFAULT);
    actions.reactToFeed(true, post, 0);
    assertTrue(StandInServer.await(() -> stored("1001").getAttributes().getIsLiked()));
    assertTrue(served(f -> f.getAttributes().getIsLiked()));
    actions.toggleBookmark(stored("1001"), 0);
    assertTrue(StandInServer.await(() -> stored("1001").getAttributes().getIsBookmarked()));
    assertTrue(served(f -> f.getAttributes().getIsBookmarked()));
    assertTrue(stored("1001").getAttributes().getIsLiked() && stored("1001").getAttributes().getIsBookmarked());
  }
}
