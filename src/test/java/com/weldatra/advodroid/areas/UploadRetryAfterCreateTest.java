package com.weldatra.advodroid.areas;

import android.view.View;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.events.UploadingContentEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Retry of an image upload whose create request found no backend (a class of its own: a fresh process). */
@RunWith(RobolectricTestRunner.class)
public class UploadRetryAfterCreateTest extends SignedInTest {

  @Before
  public void programLoaded() throws Exception {
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true);
  }

  @Test
  public void retryOfAnImageWhoseCreateFoundNoBackendPostsIt() throws Exception {
    try (ActivityController<MainActivity> main = UploadRetryTest.submitTab()) {
      // the image is uploaded; the backend goes away as the job starts to create the post
      GoneOnCreate goneOnCreate = new GoneOnCreate();
      EventBus.getDefault().register(goneOnCreate);
      View retry = UploadRetryTest.failedUpload(main);
      EventBus.getDefault().unregister(goneOnCreate);
      UploadRetryTest.retryPostsTheImage(main, retry);
    }
  }

  /** Stops the stand-in when the job says it submits the post, just before its create request is sent. */
  public static class GoneOnCreate {
    @Subscribe
    public void onUploading(UploadingContentEvent e) {
      if (e.getUploadStatus() == AppConstants.UploadStep.SUBMITTING) StandInServer.stop();
    }
  }
}
