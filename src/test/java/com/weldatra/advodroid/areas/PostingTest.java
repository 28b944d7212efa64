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
import androidx.test.core.app.ApplicationProvider;
import app.meldalix.SubmissionStatsFragment;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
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
import org.robolectric.shadows.ShadowChoreographer;

/** A note from the Post tab: SubmitContentActivity, its note colour, the channel picker it opens, the post in the program. */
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
  public void noteFromThePostTabLandsInTheProgramWithTheChannelPickedInTheChannelPicker() throws Exception {
    // the Post tab of MainActivity: its view reloads the channels when none are cached, its Note button starts the composer
    SignIn.component().cacheManagerProvider.get().clearChannels();
    ShadowChoreographer.setPaused(true);
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(ApplicationProvider.getApplicationContext(), "create_article")).setup()) {
      SubmissionStatsFragment tab = SubmitTabTest.submitTab(main);
      assertTrue("post options shown", MenuTest.frames(() -> AssistantTabBase.shows(tab.getView(), "Note")));
      AssistantTabBase.tap(tab.getView(), "Note");
      Intent start = shadowOf(main.get()).getNextStartedActivity();
      try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, start).setup()) {
        SubmitContentActivity composer = submit.get();
        assertTrue("channels loaded", MenuTest.frames(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
        SubmissionMediaView media = composer.findViewById(R.id.submit_preview);
        media.getDescription().setText("Lunch and learn on Friday");
        // the note's colour: the third of the palette, the first view of view_submission's column
        RecyclerView palette = (RecyclerView) ((ViewGroup) ((ViewGroup) media.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue("palette shown", MenuTest.frames(() -> palette.getChildCount() > 2));
        palette.getChildAt(2).performClick();
        composer.findViewById(R.id.content_post).performClick();
        ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
        assertNotNull("the channel picker is opened", pick);
        // the picker as the handler opens it: tick the first channel, then Done
        Intent picked;
        try (ActivityController<ChannelsSelectionActivity> picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick.intent).setup()) {
          RecyclerView list = picker.get().findViewById(R.id.channels_list);
          assertTrue("a channel listed", MenuTest.frames(() -> list.getChildCount() == 1));
          list.getChildAt(0).performClick();
          picker.get().findViewById(R.id.done_button).performClick();
          assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
          picked = shadowOf(picker.get()).getResultIntent();
        }
        shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        TextView recipients = composer.findViewById(R.id.content_channels_text);
        assertTrue(MenuTest.frames(() -> recipients.getText().toString().endsWith("Events")));
        // Post: the member's profile, which the app's start loads, then the submission job
        assertTrue("profile loaded", MenuTest.frames(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
        LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
        EventBus.getDefault().register(listener);
        composer.findViewById(R.id.content_post).performClick();
        assertTrue("submitted", MenuTest.frames(() -> !listener.events.isEmpty()));
        EventBus.getDefault().unregister(listener);
        assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
        assertEquals("#9C27B0", listener.events.get(0).getItem().color);
      }
      // the note is in program 101's own list, and the Post tab counts it and shows it under Your posts
      assertTrue(StandInServer.inProgram101("\"Lunch and learn on Friday\""));
      ViewGroup stats = tab.getView().findViewById(R.id.statsDataList);
      assertTrue("counted and listed", MenuTest.frames(() -> SubmitTabTest.dump(stats).startsWith("[2][published]")
          && SubmitTabTest.dump(tab.binding.recycler).contains("[Lunch and learn on Friday]")));
    }
  }
}
