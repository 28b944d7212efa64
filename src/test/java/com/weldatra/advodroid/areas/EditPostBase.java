package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import activityfeed.likebutton.OverflowMenuAction;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.likes.OverflowMenuBottomSheet;
import app.prefs.AppState;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.cgdb.android.googleplay.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The member Ada signed in, her program stored and logged in, and the composer opened to edit her post. */
abstract class EditPostBase {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    // the program stored and logged in as the login flow leaves it, so the app's start loads the member's profile
    MenuTest.programLoaded();
    AppState.setProgramLoggedIn(true);
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  /** The item as the app's single-item request reads it from the server. */
  static Feed served(String feedItemId) throws InterruptedException {
    AtomicReference<Feed> answer = new AtomicReference<>();
    SignIn.component().feedRepositoryProvider.get().fetchFeed(feedItemId, false).subscribe(answer::set, e -> { });
    assertTrue(StandInServer.await(() -> answer.get() != null));
    return answer.get();
  }

  /** The composer as the card's overflow menu on the feed opens it on the post: More, then Edit. */
  static Intent editIntent(FragmentActivity feed, Feed post) throws Exception {
    new OverflowMenuAction(new FeedCardActions(feed, SessionStore.getProfileId(), "1", "home",
        new CompositeDisposable(), AppConstants.ContentSource.DEFAULT), post, feed, 0).invoke();
    Intent menu = shadowOf(feed).getNextStartedActivity();
    try (ActivityController<ShareIntentBlankActivity> sheet = Robolectric.buildActivity(ShareIntentBlankActivity.class, menu).setup()) {
      AtomicReference<OverflowMenuBottomSheet> overflow = new AtomicReference<>();
      assertTrue("overflow menu shown", StandInServer.await(() -> {
        overflow.set((OverflowMenuBottomSheet) sheet.get().getSupportFragmentManager().findFragmentByTag("BottomSheetOverFlowMenu"));
        return overflow.get() != null && overflow.get().binding != null;
      }));
      overflow.get().binding.subtitleText.performClick();
      Intent edit = shadowOf(sheet.get()).getNextStartedActivity();
      assertNotNull("edit opens the composer", edit);
      return edit;
    }
  }

  /** The composer opened on Ada's post 1003 from its card's overflow menu, its channels shown. */
  static ActivityController<SubmitContentActivity> editComposer() throws Exception {
    Intent edit;
    try (ActivityController<FragmentActivity> feed = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      // the program's channels, which the app loads while the member is on the feed
      SignIn.component().cacheManagerProvider.get().clearChannels();
      assertTrue(StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
      edit = editIntent(feed.get(), served("1003"));
    }
    ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, edit).setup();
    assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
    TextView recipients = submit.get().findViewById(R.id.content_channels_text);
    assertTrue("the post's channels shown", StandInServer.await(() -> recipients.getText().toString().endsWith("Careers")));
    MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the overflow menu's Edit was the last guarded tap
    return submit;
  }

  /** The post as the server holds it once it shows the change. */
  static Feed storedWhen(Predicate<Feed> changed) throws InterruptedException {
    AtomicReference<Feed> stored = new AtomicReference<>();
    assertTrue("the change reached the server", StandInServer.await(() -> changed.test(stored.updateAndGet(f -> StandInServer.item("1003")))));
    return stored.get();
  }

}
