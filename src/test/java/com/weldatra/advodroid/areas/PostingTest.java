package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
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

/** A14: composing a post in SubmitContentActivity, its note colour and the channel picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    // the program the member signed in to, stored and marked logged in as the login flow leaves it
    MenuTest.programLoaded();
    AppState.setProgramLoggedIn(true);
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void noteFromTheSubmitTabTakesTheChannelPickedInTheChannelPicker() throws Exception {
    // the Submit tab: its view reloads the channels when none are cached, its Note button starts the composer
    SignIn.component().cacheManagerProvider.get().clearChannels();
    Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
    SignIn.component().submitContentHelper().addNote(tab);
    Intent start = shadowOf(tab).getNextStartedActivity();
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, start).setup()) {
      SubmitContentActivity composer = submit.get();
      assertTrue("channels loaded", StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
      SubmissionMediaView media = composer.findViewById(R.id.submit_preview);
      media.getDescription().setText("Lunch and learn on Friday");
      // the note's colour: the third of the palette, the first view of view_submission's column
      RecyclerView palette = (RecyclerView) ((ViewGroup) ((ViewGroup) media.getChildAt(0)).getChildAt(0)).getChildAt(0);
      assertTrue("palette shown", StandInServer.await(() -> palette.getChildCount() > 2));
      palette.getChildAt(2).performClick();
      composer.findViewById(R.id.content_post).performClick();
      ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
      assertNotNull("the channel picker is opened", pick);
      // the picker as the handler opens it: tick the first channel, then Done
      Intent picked;
      try (ActivityController<ChannelsSelectionActivity> picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick.intent).setup()) {
        RecyclerView list = picker.get().findViewById(R.id.channels_list);
        assertTrue("a channel listed", StandInServer.await(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        picker.get().findViewById(R.id.done_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        picked = shadowOf(picker.get()).getResultIntent();
      }
      shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, picked);
      TextView recipients = composer.findViewById(R.id.content_channels_text);
      assertTrue(StandInServer.await(() -> recipients.getText().toString().endsWith("Events")));
      // Post: the member's profile, which the app's start loads, then the submission job
      assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
      LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
      EventBus.getDefault().register(listener);
      composer.findViewById(R.id.content_post).performClick();
      assertTrue("submitted", StandInServer.await(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
      assertEquals("#9C27B0", listener.events.get(0).getItem().color);
    }
  }
}
