package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.core.SessionStore;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A card's comment button opens the post's comments from the program's site, signed in with the session. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends SignedInTest {

  @Test
  public void commentButtonOpensThePostsCommentsWithTheSession() throws Exception {
    Intent comments;
    try (ActivityController<FragmentActivity> feed = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new FeedCardActions(feed.get(), SessionStore.getProfileId(), "1", "home", new CompositeDisposable(),
          AppConstants.ContentSource.DEFAULT).openComments(feed.get(), EditPostBase.served("1002"), 0);
      comments = shadowOf(feed.get()).getNextStartedActivity();
    }
    assertEquals(CommentsWebViewActivity.class.getName(), comments.getComponent().getClassName());
    try (ActivityController<CommentsWebViewActivity> page = Robolectric.buildActivity(CommentsWebViewActivity.class, comments).setup()) {
      WebView web = page.get().findViewById(page.get().getWebViewId());
      String url = shadowOf(web).getLastLoadedUrl();
      assertTrue(url, url.startsWith("http") && url.contains("/contents/1002/comments"));
      assertTrue(String.valueOf(shadowOf(web).getLastAdditionalHttpHeaders()),
          String.valueOf(shadowOf(web).getLastAdditionalHttpHeaders()).contains(SessionStore.getSessionId()));
    }
  }
}
