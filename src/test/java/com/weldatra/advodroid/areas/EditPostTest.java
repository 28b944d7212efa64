package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import activityfeed.likebutton.OverflowMenuAction;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.likes.OverflowMenuBottomSheet;
import app.prefs.AppState;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.cgdb.android.googleplay.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** A14: editing the member's own post from its card's overflow menu, and the composer's publish options. */
@RunWith(RobolectricTestRunner.class)
public class EditPostTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    // the program stored and logged in as the login flow leaves it, so the app's start loads the member's profile
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    AtomicReference<Program> program = new AtomicReference<>();
    SignIn.component().adminServiceProvider.get().getProgram(ProcessLifecycleOwner.get(), null, "101",
        r -> program.set(r.getPrograms().get(0)), null);
    assertTrue(StandInServer.await(() -> program.get() != null));
    app.sessionManager.saveProgram(program.get())
        .andThen(app.sessionManager.setProgramLoggedIn(program.get().getIdentifier(), true))
        .andThen(app.sessionManager.loadProgram(program.get().getId(), program.get().getIdentifier())).blockingAwait();
    AppState.setProgramLoggedIn(true);
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  /** The item as the app's single-item request reads it from the server. */
  private static Feed served(String feedItemId) throws InterruptedException {
    AtomicReference<Feed> answer = new AtomicReference<>();
    SignIn.component().feedRepositoryProvider.get().fetchFeed(feedItemId, false).subscribe(answer::set, e -> { });
    assertTrue(StandInServer.await(() -> answer.get() != null));
    return answer.get();
  }

  /** The composer as the card's overflow menu on the feed opens it on the post: More, then Edit. */
  private static Intent editIntent(FragmentActivity feed, Feed post) throws Exception {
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

  @Test
  public void editingOwnPostFromItsOverflowMenuChangesItOnTheServer() throws Exception {
    Intent edit;
    try (ActivityController<FragmentActivity> feed = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      // the program's channels, which the app loads while the member is on the feed
      SignIn.component().cacheManagerProvider.get().clearChannels();
      assertTrue(StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
      edit = editIntent(feed.get(), served("1003"));
    }
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, edit).setup()) {
      SubmitContentActivity composer = submit.get();
      assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
      TextView recipients = composer.findViewById(R.id.content_channels_text);
      assertTrue("the post's channels shown", StandInServer.await(() -> recipients.getText().toString().endsWith("Careers")));
      ((SubmissionMediaView) composer.findViewById(R.id.submit_preview)).getDescription().setText("Our team, a year on.");
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      composer.findViewById(R.id.content_post).performClick();
      assertTrue("composer closed", composer.isFinishing());
    }
    String stored = null;
    for (int tries = 0; tries < 20 && !"Our team, a year on.".equals(stored); tries++, Thread.sleep(300)) {
      stored = served("1003").getDescription();
    }
    assertEquals("Our team, a year on.", stored);
  }
}
