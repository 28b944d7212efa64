package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.feature.EventThrottle;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A member without a name posts; the composer has first and last name confirmed, then submits. */
@RunWith(RobolectricTestRunner.class)
public class ProfileConfirmIdentityTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("dee@weldatra.example", "advocate4"); // the seed member who has no name yet
    ImagePostTest.loggedIntoProgram();
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void nameConfirmedOnTheScreenTheComposerOpensIsSavedAndThePostGoesOut() throws Exception {
    CacheManager cache = SignIn.component().cacheManagerProvider.get();
    Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
    SignIn.component().submitContentHelper().addNote(tab); // the Submit tab's Note
    try (ActivityController<SubmitContentActivity> submit =
             Robolectric.buildActivity(SubmitContentActivity.class, shadowOf(tab).getNextStartedActivity()).setup()) {
      SubmitContentActivity composer = submit.get();
      ((SubmissionMediaView) composer.findViewById(R.id.submit_preview)).getDescription().setText("Hello from Dee");
      composer.findViewById(R.id.content_post).performClick(); // first the channel picker: Company news
      Intent picked;
      ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
      try (ActivityController<ChannelsSelectionActivity> picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick.intent).setup()) {
        RecyclerView list = picker.get().findViewById(R.id.channels_list);
        assertTrue("a channel listed", StandInServer.await(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        picker.get().findViewById(R.id.done_button).performClick();
        picked = shadowOf(picker.get()).getResultIntent();
      }
      shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, picked);
      assertTrue("channels shown", StandInServer.await(() -> VideoArticlePostSetup.channelsShown(composer)));
      assertTrue("profile loaded", StandInServer.await(() -> cache.getUserData() != null));
      assertTrue(cache.getUserData().getProfile().hasFallbackNameValue());

      composer.findViewById(R.id.content_post).performClick(); // the program requires a name: Dee has none
      ShadowActivity.IntentForResult ask = VideoArticlePostSetup.nextForResult(composer);
      assertEquals(ConfirmIdentityActivity.class.getName(), ask.intent.getComponent().getClassName());
      try (ActivityController<ConfirmIdentityActivity> confirm = Robolectric.buildActivity(ConfirmIdentityActivity.class, ask.intent).setup()) {
        assertFalse(confirm.get().viewBinder.submitButton.isEnabled());
        confirm.get().viewBinder.emailField.setText("Dee"); // the first and last name fields
        confirm.get().viewBinder.passwordField.setText("Berg");
        confirm.get().viewBinder.submitButton.performClick();
        assertTrue("result back", StandInServer.await(() -> confirm.get().isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
      }
      assertEquals("Dee Berg", cache.getUserData().getProfile().getName());
      assertFalse(cache.getUserData().getProfile().hasFallbackNameValue());

      LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
      EventBus.getDefault().register(listener);
      MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the confirmed name sends the post again, through Post's guard
      shadowOf(composer).receiveResult(ask.intent, Activity.RESULT_OK, null);
      assertTrue("submitted", StandInServer.await(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
    }
  }
}
