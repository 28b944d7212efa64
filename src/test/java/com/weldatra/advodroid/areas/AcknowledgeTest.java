package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.cards.click.ArticleCardClickHandler;
import app.core.SessionStore;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.HideFeedCallback;
import com.weldatra.advodroid.api.model.feed.Feed;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A must-read article opened from its card is acknowledged from the viewer's action bar. */
@RunWith(RobolectricTestRunner.class)
public class AcknowledgeTest extends SignedInTest {

  @Test
  public void mustReadArticleAcknowledgedFromTheViewerReachesTheServer() throws Exception {
    Feed card = EditPostBase.served("1001");
    assertTrue("a must-read item", card.enableAcknowledgeButton());
    Intent viewer;
    try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new ArticleCardClickHandler(host.get(), "1", "channel", SessionStore.getProfileId(), new CompositeDisposable())
          .onFeedClick(null, card, 0);
      assertTrue(StandInServer.await(() -> shadowOf(host.get()).peekNextStartedActivity() != null));
      viewer = shadowOf(host.get()).getNextStartedActivity();
    }
    try (ActivityController<FeedWebViewActivity> web = Robolectric.buildActivity(FeedWebViewActivity.class, viewer).setup()) {
      FeedWebViewActivity page = web.get();
      // the action bar's Acknowledge button, as AcknowledgementActionBar calls it
      new HideFeedCallback(new FeedCardActions(page, SessionStore.getProfileId(), "1", "channel",
          new CompositeDisposable(), AppConstants.ContentSource.DEFAULT), page).invoke();
      assertTrue("the viewer shows it acknowledged", StandInServer.await(
          () -> page.getMFeed().getAttributes().getAcknowledgement().getAcknowledgedAt() != null));
    }
    Feed stored = EditPostBase.served("1001");
    assertNotNull(stored.getAttributes().getAcknowledgement().getAcknowledgedAt());
    assertEquals(false, stored.enableAcknowledgeButton());
  }
}
