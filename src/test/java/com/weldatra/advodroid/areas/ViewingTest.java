package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.cards.click.ArticleCardClickHandler;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.note.NoteActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A content item opened from its feed card, or from a content deep link, in the viewer for its type. */
@RunWith(RobolectricTestRunner.class)
public class ViewingTest extends SignedInTest {

  /** The item as the app's single-item request reads it from the server. */
  private static Feed served(String feedItemId) throws InterruptedException {
    AtomicReference<Feed> answer = new AtomicReference<>();
    SignIn.component().feedRepositoryProvider.get().fetchFeed(feedItemId, false).subscribe(answer::set, e -> { });
    assertTrue(StandInServer.await(() -> answer.get() != null));
    return answer.get();
  }

  /** Clicks the item's card through the handler a feed list gives its cards; the viewer it starts. */
  private static Intent clickCard(String feedItemId) throws Exception {
    Feed card = served(feedItemId);
    try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new ArticleCardClickHandler(host.get(), "1", "channel", SessionStore.getProfileId(), new CompositeDisposable())
          .onFeedClick(null, card, 0);
      assertTrue(StandInServer.await(() -> shadowOf(host.get()).peekNextStartedActivity() != null));
      return shadowOf(host.get()).getNextStartedActivity();
    }
  }

  /** Whether the server comes to answer the item as viewed by the user. */
  private static boolean viewedOnServer(String feedItemId) throws InterruptedException {
    return StandInServer.await(() -> StandInServer.item(feedItemId).getAttributes().getIsViewed());
  }

  @Test
  public void anArticleCardOpensItsLinkInTheWebViewerAndCountsAsViewed() throws Exception {
    Intent viewer = clickCard("1001");
    assertEquals(FeedWebViewActivity.class.getName(), viewer.getComponent().getClassName());
    try (ActivityController<FeedWebViewActivity> web = Robolectric.buildActivity(FeedWebViewActivity.class, viewer).setup()) {
      WebView page = web.get().findViewById(web.get().getWebViewId());
      assertEquals("https://news.weldatra.example/plant", shadowOf(page).getLastLoadedUrl());
    }
    // the closed viewer emptied the item cache: started again with its intent (as after a turn), it closes, not crashes
    assertTrue(Robolectric.buildActivity(FeedWebViewActivity.class, viewer).create().get().isFinishing());
    assertTrue("view reached the server", viewedOnServer("1001"));
  }

  @Test
  public void aNoteCardOpensTheNoteScreen() throws Exception {
    Intent viewer = clickCard("1002");
    assertEquals(NoteActivity.class.getName(), viewer.getComponent().getClassName());
    try (ActivityController<NoteActivity> note = Robolectric.buildActivity(NoteActivity.class, viewer).setup()) {
      assertTrue(contains(note.get().getWindow().getDecorView(), "Meet us at the fair"));
    }
  }

  @Test
  public void anImageCardOpensTheImageSlider() throws Exception {
    Intent viewer = clickCard("1003");
    assertEquals(SliderImageActivity.class.getName(), viewer.getComponent().getClassName());
    try (ActivityController<SliderImageActivity> slider = Robolectric.buildActivity(SliderImageActivity.class, viewer).setup()) {
      androidx.viewpager.widget.ViewPager pager = findPager(slider.get().getWindow().getDecorView());
      assertEquals(1, pager.getAdapter().getCount());
    }
  }

  @Test
  public void aContentDeepLinkOpensTheItemAndCountsAsViewed() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://post/1001?program=101&program_slug=advocates&org_slug=weldatra"));
    try (ActivityController<DeepLinkingActivity> deepLink = Robolectric.buildActivity(DeepLinkingActivity.class, link).setup()) {
      assertTrue(StandInServer.await(() -> shadowOf(deepLink.get()).peekNextStartedActivity() != null));
      assertEquals(FeedWebViewActivity.class.getName(), shadowOf(deepLink.get()).getNextStartedActivity().getComponent().getClassName());
    }
    assertTrue("view reached the server", viewedOnServer("1001"));
  }

  @Test
  public void followingFromAChannelCardOfTheFeedReachesTheServer() throws Exception {
    app.photo.adapters.ChannelCtaCard careers = new app.photo.adapters.ChannelCtaCard();
    careers.setFeed(json.JsonUtils.fromJson("{\"type\":\"cta\",\"attributes\":{\"subject_id\":\"3\"}}", Feed.class));
    try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new ArticleCardClickHandler(host.get(), "", "home", SessionStore.getProfileId(), new CompositeDisposable())
          .onChannelFollowClick(careers);
    }
    assertTrue("the follow reached the server", StandInServer.await(() -> StandInServer.following("3")));
  }

  private static androidx.viewpager.widget.ViewPager findPager(View v) {
    if (v instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        androidx.viewpager.widget.ViewPager r = findPager(((ViewGroup) v).getChildAt(i));
        if (r != null) return r;
      }
    }
    return null;
  }

  private static boolean contains(View v, String text) {
    if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
