package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Another app shares a URL into the composer, which posts it as a link to the channel picked. */
@RunWith(RobolectricTestRunner.class)
public class SubmitTabShareTest extends SignedInTest {

  @Before
  public void programLoaded() throws Exception {
    MenuTest.programLoaded();
    app.prefs.AppState.setProgramLoggedIn(true);
    // what the app's start (WeldaTraApplication: cacheManager.clearAll) does for a member already signed in
    SignIn.component().cacheManagerProvider.get().clearChannels();
  }

  @Test
  public void sharedUrlBecomesALinkPostInThePickedChannel() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    // the share sheet's intent, as the manifest's SEND filter receives it
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "Look at this https://news.weldatra.example/plant")
        .setClassName(app, SubmitContentActivity.class.getName());
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, share).setup()) {
      SubmitContentActivity composer = submit.get();
      // the URL cut from the shared text, with the stand-in's preview of it (content_images/persist)
      assertTrue("preview shown", StandInServer.await(() ->
          SubmitTabTest.dump(composer.getWindow().getDecorView()).contains("[news.weldatra.example]")));
      // Post opens the picker once the program's channels are there to pick from
      assertTrue("channels loaded", StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
      composer.findViewById(R.id.content_post).performClick();
      ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
      assertNotNull("the channel picker is opened", pick);
      Intent picked;
      try (ActivityController<ChannelsSelectionActivity> picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick.intent).setup()) {
        RecyclerView list = picker.get().findViewById(R.id.channels_list);
        assertTrue("a channel listed", StandInServer.await(() -> list.getChildCount() >= 1));
        list.getChildAt(0).performClick();
        picker.get().findViewById(R.id.done_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        picked = shadowOf(picker.get()).getResultIntent();
      }
      shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, picked);
      assertTrue("channels shown", StandInServer.await(() -> VideoArticlePostSetup.channelsShown(composer)));
      assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
      LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
      EventBus.getDefault().register(listener);
      composer.findViewById(R.id.content_post).performClick();
      assertTrue("submitted", StandInServer.await(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
      assertEquals(SubmissionType.LINK, listener.events.get(0).getItem().contentType);
      assertEquals("https://news.weldatra.example/plant", listener.events.get(0).getItem().linkUrl);
      assertTrue("in program 101's list", StandInServer.inProgram101("https://news.weldatra.example/plant"));
    }
  }
}
