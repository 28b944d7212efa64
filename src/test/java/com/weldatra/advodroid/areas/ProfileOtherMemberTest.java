package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import activityfeed.likebutton.FeedCardActions;
import app.feedcard.ShortListCard;
import app.userprofile.UserProfileFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.cgdb.android.googleplay.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Another member's profile, opened from the author of their post, with their recent activity and no Edit profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOtherMemberTest extends SignedInTest {

  @Test
  public void authorOfAPostOpensTheirProfileWithTheirRecentActivity() throws Exception {
    ImagePostTest.loggedIntoProgram();
    AtomicReference<Feed> post = new AtomicReference<>(); // Bo's post as the feed serves it
    SignIn.component().feedRepositoryProvider.get().fetchFeed("1001", false).subscribe(post::set, e -> { });
    assertTrue(StandInServer.await(() -> post.get() != null));
    Intent profile;
    try (ActivityController<FragmentActivity> feed = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      new FeedCardActions(feed.get(), "1", "home", "home", new CompositeDisposable(),
          com.weldatra.advodroid.AppConstants.ContentSource.DEFAULT)
          .openAuthorProfile(feed.get(), post.get(), 0); // the card's avatar
      profile = shadowOf(feed.get()).getNextStartedActivity();
    }
    assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    try (ActivityController<UserProfileActivity> screen = Robolectric.buildActivity(UserProfileActivity.class, profile).setup()) {
      UserProfileFragment bo = (UserProfileFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
      assertTrue("Bo's profile shown", StandInServer.await(() -> bo.mViewModel.getProfileLiveData().getValue() != null));
      assertEquals("Bo Ek", bo.mViewModel.getProfileLiveData().getValue().getProfile().getName());
      assertFalse("no Edit profile on Bo's profile", bo.mViewBinder.editButton.isShown());
      AtomicReference<java.util.List<app.feedcard.ShortListItem>> recent = new AtomicReference<>();
      assertTrue("recent activity shown", StandInServer.await(() -> {
        bo.mUserProfileAdapter.getAllItems().forEach(c -> {
          if (c instanceof ShortListCard) recent.set(((ShortListCard) c).getShortListCards());
        });
        return recent.get() != null && !recent.get().isEmpty();
      }));
      assertTrue("Bo's post among them", recent.get().stream().anyMatch(i -> "WeldaTra opens a new plant".equals(i.getDescription())));
    }
  }
}
