package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityfeed.likebutton.FeedCardActions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import app.cache2.FeedCache;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.cgdb.android.googleplay.R;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.core.SessionStore;
import app.hilt.sharedialog.BottomSheetShareDialog;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Sharing a post through its trackable link and inviting colleagues, to an app that takes text; a Custom Tab action. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

  private static final String CHAT = "com.example.chat";

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    ComponentName chat = new ComponentName(CHAT, CHAT + ".Share");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
    IntentFilter sendsText = new IntentFilter(Intent.ACTION_SEND);
    sendsText.addCategory(Intent.CATEGORY_DEFAULT);
    sendsText.addDataType("text/plain");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, sendsText);
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  /** Shows the share sheet the intent opens, picks the chat app in it; what is sent to the app. */
  private static Intent shareToChat(Intent sheetIntent) throws Exception {
    try (ActivityController<ShareIntentBlankActivity> sheet = Robolectric.buildActivity(ShareIntentBlankActivity.class, sheetIntent).setup()) {
      AtomicReference<BottomSheetShareDialog> dialog = new AtomicReference<>();
      assertTrue("share sheet shown", StandInServer.await(() -> {
        dialog.set((BottomSheetShareDialog) sheet.get().getSupportFragmentManager().findFragmentByTag("BottomSheetShareDialog"));
        return dialog.get() != null && dialog.get().getShareAdapter() != null;
      }));
      RecyclerView grid = dialog.get().recyclerTextBinding.mRecyclerView;
      assertEquals(1, dialog.get().getShareAdapter().getItemCount());
      RecyclerView.ViewHolder row = dialog.get().getShareAdapter().createViewHolder(grid, 0);
      dialog.get().getShareAdapter().bindViewHolder((holder.DataBindingViewHolder) row, 0);
      ((android.view.ViewGroup) row.itemView).getChildAt(0).performClick();
      assertTrue("sent to the app", StandInServer.await(() -> shadowOf(sheet.get()).peekNextStartedActivity() != null));
      return shadowOf(sheet.get()).getNextStartedActivity();
    }
  }

  /** The item as the app's single-item request reads it from the server. */
  private static Feed served(String feedItemId) throws InterruptedException {
    AtomicReference<Feed> answer = new AtomicReference<>();
    SignIn.component().feedRepositoryProvider.get().fetchFeed(feedItemId, false).subscribe(answer::set, e -> { });
    assertTrue(StandInServer.await(() -> answer.get() != null));
    return answer.get();
  }

  @Test
  public void sharingAPostSendsItsTrackableLinkAndRecordsTheShare() throws Exception {
    Feed post = served("1001");
    Intent sheet;
    try (ActivityController<FragmentActivity> feed = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new FeedCardActions(feed.get(), SessionStore.getProfileId(), "1", "channel", new CompositeDisposable(),
          AppConstants.ContentSource.DEFAULT)
          .shareFeed(post, feed.get(), 0);
      sheet = shadowOf(feed.get()).getNextStartedActivity();
    }
    Intent sent = shareToChat(sheet);
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals(CHAT, sent.getPackage());
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("/l/"));
    assertTrue("the share reached the server",
        StandInServer.await(() -> StandInServer.item("1001").getSharedToSocialNetworks().contains(CHAT)));
  }

  @Test
  public void invitingColleaguesSendsTheProgramsInviteLink() throws Exception {
    Intent sheet;
    try (ActivityController<FragmentActivity> menu = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      sheet = ShareIntentBlankActivity.createDialogIntent(menu.get(), AppConstants.ShareSource.INVITE_FRIENDS);
    }
    Intent sent = shareToChat(sheet);
    assertEquals(CHAT, sent.getPackage());
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("/invites/"));
  }

  @Test
  public void likingFromTheCustomTabToolbarReachesTheServer() throws Exception {
    Feed post = served("1001");
    FeedCache.getInstance().getCache().put("1001", post);
    Intent click = new Intent().setData(Uri.parse(post.getLinkUrl()))
        .putExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", R.id.like_container);
    CustomTabBroadcastReceiver.createActionIntent(RuntimeEnvironment.getApplication(), 1, "1001", "1", "0", "channel",
        SessionStore.getProfileId()).send(RuntimeEnvironment.getApplication(), 0, click);
    assertTrue("the like reached the server", StandInServer.await(() -> StandInServer.item("1001").getAttributes().getIsLiked()));
  }
}
