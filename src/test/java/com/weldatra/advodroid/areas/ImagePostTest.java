package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** An image post, shared into the composer by another app, uploaded and created by the upload job. */
@RunWith(RobolectricTestRunner.class)
public class ImagePostTest extends SignedInTest {

  /** A 4x2 PNG, as a gallery app would share it. */
  static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGPQz38LRwzIHACaogxZ17skDAAAAABJRU5ErkJggg==");

  @Before
  public void programLoggedIn() throws Exception {
    loggedIntoProgram();
  }

  /** The program stored and logged in as the login flow leaves it. */
  static void loggedIntoProgram() throws Exception {
    MenuTest.programLoaded();
    AppState.setProgramLoggedIn(true);
    CacheManager.resetInstance(); // as LoginActivity does on success: the caches follow the signed-in program
  }

  @Test
  public void sharedImageIsUploadedAndPostedToThePickedChannel() throws Exception {
    try (ActivityController<SubmitContentActivity> submit = sharedImageWithChannelPicked()) {
      LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
      EventBus.getDefault().register(listener);
      submit.get().findViewById(R.id.content_post).performClick();
      assertTrue("submitted", StandInServer.await(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      SubmitContentEvent done = listener.events.get(0);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, done.getStatus());
      // the stand-in serves the uploaded file at the link the post was created with
      String link = done.getItem().linkUrl;
      assertArrayEquals(PNG, new URL(link).openStream().readAllBytes());
      assertTrue("in program 101's list", StandInServer.inProgram101(link));
    }
  }

  /** Another app shares an image into the composer; the member picks the channel Events. */
  static ActivityController<SubmitContentActivity> sharedImageWithChannelPicked() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    File image = new File(app.getExternalCacheDir(), "shared.png");
    Files.write(image.toPath(), PNG);
    Intent share = new Intent(app, SubmitContentActivity.class).setAction(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
    ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, share).setup();
    SubmitContentActivity composer = submit.get();
    assertTrue("channels loaded", StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
    // Post without a channel opens the channel picker; it answers with the channel Events ticked
    composer.findViewById(R.id.content_post).performClick();
    ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
    assertNotNull("the channel picker is opened", pick);
    SubmissionPublishChannelsModel channels = pick.intent.getParcelableExtra("args");
    channels.setChannelIds(new ArrayList<>(List.of("2")));
    shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("args", channels));
    assertTrue("channels shown", StandInServer.await(() -> VideoArticlePostSetup.channelsShown(composer)));
    assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
    return submit;
  }
}
