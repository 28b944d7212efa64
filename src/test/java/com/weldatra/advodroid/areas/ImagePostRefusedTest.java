package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.SessionStore;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The image upload job when the API refuses it (a class of its own: a fresh process, as each test needs). */
@RunWith(RobolectricTestRunner.class)
public class ImagePostRefusedTest extends SignedInTest {

  @Before
  public void programLoggedIn() throws Exception {
    ImagePostTest.loggedIntoProgram();
  }

  @Test
  public void uploadUrlsRefusedToAnExpiredSessionEndTheUploadWithAnError() throws Exception {
    try (ActivityController<SubmitContentActivity> submit = ImagePostTest.sharedImageWithChannelPicked()) {
      SessionStore.setSessionId("expired");
      UploadListener listener = new UploadListener();
      List<UploadingContentEvent> events = listener.events;
      EventBus.getDefault().register(listener);
      submit.get().findViewById(R.id.content_post).performClick();
      String refused = submit.get().getString(R.string.parameters_verification);
      assertTrue("refused", StandInServer.await(() -> events.stream().anyMatch(e -> refused.equals(e.getErrorMessage()))));
      EventBus.getDefault().unregister(listener);
      UploadingContentEvent failed = events.stream().filter(e -> refused.equals(e.getErrorMessage())).findFirst().get();
      assertEquals(AppConstants.UploadStep.GETTING_LINK, failed.getUploadStatus());
      assertTrue(failed.getRetryable());
    }
  }

  public static class UploadListener {
    final List<UploadingContentEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUploading(UploadingContentEvent event) {
      events.add(event);
    }
  }
}
