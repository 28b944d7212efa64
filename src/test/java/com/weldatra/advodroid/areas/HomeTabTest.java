package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.feeds.FeedsFragment;
import app.feeds.FilteredFeedsFragment;
import app.photo.adapters.OnboardingQuestionsCard;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;
import com.weldatra.cgdb.android.googleplay.R;
import feeds.FeedAdapter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's Home tab: its video cards open their players, unread badges, the next page, a guest's
 * feed and its onboarding card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

  private final WeldaTraApplication app = ApplicationProvider.getApplicationContext();

  @Before
  public void start() throws Exception {
    StandInServer.start();
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  /** Signs the member in to the program and opens MainActivity's Home tab until its first feed shows cards. */
  static ActivityController<MainActivity> home(String email, String password, String programId, String idSlug)
      throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    SignIn.as(email, password, programId, idSlug);
    MenuTest.programLoaded(programId);
    ShadowChoreographer.setPaused(true); // the app's spinners: see MenuTest
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "feed")).setup();
    boolean shown = MenuTest.frames(() -> list(main) != null && list(main).getChildCount() > 0);
    if (!shown) main.close();
    assertTrue("feed shown", shown);
    return main;
  }

  private static FeedsFragment feeds(ActivityController<MainActivity> main) {
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof FeedsFragment && ((FeedsFragment) f).adapter != null) return (FeedsFragment) f;
    }
    return null;
  }

  /** The cards of the Home tab's first filter. */
  static RecyclerView list(ActivityController<MainActivity> main) {
    FeedsFragment feeds = feeds(main);
    FilteredFeedsFragment all = feeds == null ? null : (FilteredFeedsFragment) feeds.adapter.getFeedFragment(0);
    return all == null || all.getView() == null ? null : all.getRecyclerView();
  }

  /** Scrolls to the card and taps its first clickable element, or the first whose description is {@code label}. */
  private static void tap(RecyclerView list, int position, String label) throws InterruptedException {
    list.scrollToPosition(position); // the list fills the screen: a card below the first may not be laid out yet
    assertTrue("card shown", MenuTest.frames(() -> list.findViewHolderForAdapterPosition(position) != null));
    ViewGroup card = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    SemanticsNode node = clickable(((ViewRootForTest) card.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), label);
    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
  }

  /** Whether the list lays out the card at {@code position} and the card shows the text. */
  static boolean shows(RecyclerView list, int position, String text) {
    RecyclerView.ViewHolder card = list == null ? null : list.findViewHolderForAdapterPosition(position);
    return card != null && withAction(((ViewRootForTest) ((ViewGroup) card.itemView).getChildAt(0)).getSemanticsOwner()
        .getRootSemanticsNode(), SemanticsProperties.INSTANCE.getText(), text) != null;
  }

  private static SemanticsNode clickable(SemanticsNode node, String label) {
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && (label == null
        || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
        && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label))) {
      return node;
    }
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = clickable(child, label);
      if (found != null) return found;
    }
    return null;
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void videoCardsOpenTheirPlayers() throws Exception {
    try (ActivityController<MainActivity> main = home("ada@weldatra.example", "advocate1", "102", "102careers")) {
      RecyclerView list = list(main);
      tap(list, 1, null); // "A day at the works", a video file
      Intent player = shadowOf(main.get()).getNextStartedActivity();
      assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
      try (ActivityController<VideoPlayerActivity> video = Robolectric.buildActivity(VideoPlayerActivity.class, player).setup()) {
        assertFalse("the player found the post", video.get().isFinishing());
        StyledPlayerView view = find(video.get().getWindow().getDecorView(), StyledPlayerView.class);
        assertEquals(app.getString(R.string.server_base_url) + "/uploads/works.mp4",
            view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
      }

      MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the cards' taps are guarded
      tap(list, 0, null); // "WeldaTra on YouTube"
      Intent youtube = shadowOf(main.get()).getNextStartedActivity();
      assertEquals(YouTubeFullScreenActivity.class.getName(), youtube.getComponent().getClassName());
      assertEquals("wT1a2b3c4d5", youtube.getStringExtra("youtube_id"));
      try (ActivityController<YouTubeFullScreenActivity> yt = Robolectric.buildActivity(YouTubeFullScreenActivity.class, youtube).setup()) {
        // the YouTube service is not on this host: the player falls back to the web viewer
        assertTrue(MenuTest.frames(() -> shadowOf(yt.get()).peekNextStartedActivity() != null));
        assertEquals(FeedWebViewActivity.class.getName(), shadowOf(yt.get()).getNextStartedActivity().getComponent().getClassName());
      }
    }
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPage() throws Exception {
    try (ActivityController<MainActivity> main = home("ada@weldatra.example", "advocate1", "102", "102careers")) {
      RecyclerView list = list(main);
      assertEquals(20, list.getAdapter().getItemCount());
      list.scrollToPosition(19);
      assertTrue("second page shown", MenuTest.frames(() -> list.getAdapter().getItemCount() == 22));
    }
  }

  @Test
  public void theUnreadBadgeStaysResetOnTheNextLoad() throws Exception {
    try (ActivityController<MainActivity> main = home("ada@weldatra.example", "advocate1", "101", "101advocates")) {
      TabLayout.Tab unread = feeds(main).binding.tabLayout.getTabAt(1);
      assertTrue("badge shown", unread.getBadge() != null && unread.getBadge().isVisible());
      unread.view.performClick();
      assertNull(unread.getBadge());
      assertTrue("counter reset at the server", MenuTest.frames(() -> memberships().contains("\"unviewed_count\":0")));
    }
    // the next load of the membership (the app stores it when the member signs in) and of the Home tab
    try (ActivityController<MainActivity> main = home("ada@weldatra.example", "advocate1", "101", "101advocates")) {
      assertNull(feeds(main).binding.tabLayout.getTabAt(1).getBadge());
    }
  }

  /** The stand-in's answer to the member's memberships (program_memberships). */
  private String memberships() {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.server_base_url)
          + "/advocacy/api/v2/program_memberships?program_id=101").openConnection();
      c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + SessionStore.getSessionId() + "\"");
      return new String(c.getInputStream().readAllBytes());
    } catch (java.io.IOException e) {
      return "";
    }
  }

  @Test
  public void aGuestSeesJoinNowAndCannotLike() throws Exception {
    try (ActivityController<MainActivity> main = home("eve@weldatra.example", "guest5", "101", "101advocates")) {
      View joinNow = feeds(main).adapter.getFeedFragment(0).getView().findViewById(R.id.join_now);
      assertEquals(View.VISIBLE, joinNow.getVisibility());
      RecyclerView list = list(main);
      list.scrollToPosition(2); // "The team", under the onboarding card and the poll
      assertTrue("post shown", MenuTest.frames(() -> list.findViewHolderForAdapterPosition(2) != null));
      tap(list, 2, "Like");
      assertEquals(app.getString(R.string.guest_mode_like_tap), ShadowToast.getTextOfLatestToast());
    }
  }

  @Test
  public void aLikedOrBookmarkedPostStaysInAllAndShowsInBookmarks() throws Exception {
    try (ActivityController<MainActivity> main = home("ada@weldatra.example", "advocate1", "101", "101advocates")) {
      RecyclerView list = list(main);
      FeedAdapter cards = (FeedAdapter) list.getAdapter();
      tap(list, 1, "Like"); // "The team", under the poll
      // the stored post liked and All reloaded, the card keeps its place and shows its like
      assertTrue("liked in All", MenuTest.frames(() -> cards.getCurrentList().get(1).getFeed().getAttributes().getIsLiked()));
      assertTrue("shown liked", MenuTest.frames(() -> shows(list, 1, "The team") && shows(list, 1, "1")));
      MenuTest.pastTheTapGuard(EventThrottle.getEventFour()); // Like and Bookmark share a tap guard
      tap(list, 1, "Bookmark");
      assertTrue("bookmarked in All", MenuTest.frames(() -> cards.getCurrentList().get(1).getFeed().getAttributes().getIsBookmarked()));
      assertTrue(shows(list, 1, "The team"));
      // the Bookmarks tab, loaded with All before the bookmark, lists the post when chosen
      feeds(main).binding.tabLayout.getTabAt(2).view.performClick();
      FilteredFeedsFragment bookmarks = (FilteredFeedsFragment) feeds(main).adapter.getFeedFragment(2);
      assertTrue("in Bookmarks", MenuTest.frames(() -> shows(bookmarks.getRecyclerView(), 0, "The team")));
      // its bookmark removed there, it leaves the tab
      MenuTest.pastTheTapGuard(EventThrottle.getEventFour());
      tap(bookmarks.getRecyclerView(), 0, "Bookmark");
      assertTrue("left Bookmarks", MenuTest.frames(() -> bookmarks.getRecyclerView().getAdapter().getItemCount() == 0));
    }
  }

  /** The first node under {@code node} that has the action, and the text {@code text} when it is given. */
  private static SemanticsNode withAction(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<?> action,
      String text) {
    if (node.getConfig().contains(action) && (text == null || node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
        && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> t.getText().equals(text)))) {
      return node;
    }
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = withAction(child, action, text);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void aGuestAnswersTheOnboardingCard() throws Exception {
    try (ActivityController<MainActivity> main = home("eve@weldatra.example", "guest5", "101", "101advocates")) {
      RecyclerView list = list(main);
      FeedAdapter cards = (FeedAdapter) list.getAdapter();
      assertTrue("onboarding card first", cards.getCurrentList().get(0) instanceof OnboardingQuestionsCard);
      ViewGroup card = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
      SemanticsNode root = ((ViewRootForTest) card.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode();
      withAction(root, SemanticsActions.INSTANCE.getSetText(), null).getConfig()
          .get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("Plant three", List.of(), List.of()));
      withAction(root, SemanticsActions.INSTANCE.getOnClick(), app.getString(R.string.save)).getConfig()
          .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
      // the stand-in takes the answers and makes the guest a member
      assertTrue("membership active", MenuTest.frames(() -> memberships().contains("\"status\":\"active\"")));
    }
  }
}
