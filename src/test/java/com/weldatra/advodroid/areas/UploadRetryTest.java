package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.databinding.UploadContentShortListCardBinding;
import app.imageupload.ImageUploadJob2;
import app.meldalix.SubmissionStatsFragment;
import app.submit2.SubmitContentModel;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The retry button of a failed upload's row on the Submit tab uploads and posts it again. */
@RunWith(RobolectricTestRunner.class)
public class UploadRetryTest extends SignedInTest {

  @Before
  public void programLoaded() throws Exception {
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true);
  }

  @Test
  public void retryOfAnImageUploadThatFoundNoBackendPostsIt() throws Exception {
    try (ActivityController<MainActivity> main = submitTab()) {
      // the upload starts while the backend can't be reached: its row fails with a retry button
      StandInServer.stop();
      View retry = failedUpload(main);
      retryPostsTheImage(main, retry);
    }
  }

  /** MainActivity opened on its Submit tab. */
  static ActivityController<MainActivity> submitTab() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "create_article")).setup();
    assertTrue("submit tab shown", MenuTest.frames(() -> tab(main) != null));
    return main;
  }

  /** An image upload job as the composer queues it; returns its row's retry button once the upload failed. */
  static View failedUpload(ActivityController<MainActivity> main) throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    File image = new File(app.getCacheDir(), "team.png");
    Files.write(image.toPath(), ImagePostTest.PNG);
    SubmitContentModel model = new SubmitContentModel(List.of("2"), SubmissionType.IMAGE, "The team", "Our team",
        new ArrayList<>(List.of(image.getPath())), true, false, true, "published");
    SignIn.component().apiJobManagerHandlerProvider.get().getJobManager()
        .addJobInBackground(new ImageUploadJob2(model, "upload-1", false));
    AtomicReference<View> retry = new AtomicReference<>();
    assertTrue("failed row shown", MenuTest.frames(() -> {
      retry.set(retryButton(tab(main).binding.recycler));
      return retry.get() != null && retry.get().getVisibility() == View.VISIBLE;
    }));
    return retry.get();
  }

  /** The backend is back (afresh: Ada signs in again); retry uploads the image again and creates the post. */
  static void retryPostsTheImage(ActivityController<MainActivity> main, View retry) throws Exception {
    StandInServer.start();
    AtomicReference<String> session = new AtomicReference<>();
    SignIn.component().authRequestsProvider.get().submitSubmission(null, "101", "ada@weldatra.example", "advocate1",
        true, "v1/authentications/login", r -> session.set(r.getData().getSessionId()), null);
    assertTrue("signed in", MenuTest.frames(() -> session.get() != null));
    SessionStore.setSessionId(session.get());
    LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
    EventBus.getDefault().register(listener);
    retry.performClick();
    assertTrue("submitted", MenuTest.frames(() -> !listener.events.isEmpty()));
    EventBus.getDefault().unregister(listener);
    SubmitContentEvent done = listener.events.get(0);
    assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, done.getStatus());
    assertArrayEquals(ImagePostTest.PNG, new URL(done.getItem().linkUrl).openStream().readAllBytes()); // the post's image
    assertTrue("row gone", MenuTest.frames(() -> retryButton(tab(main).binding.recycler) == null));
  }

  private static SubmissionStatsFragment tab(ActivityController<MainActivity> main) {
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof SubmissionStatsFragment && f.isResumed()) return (SubmissionStatsFragment) f;
    }
    return null;
  }

  private static View retryButton(View v) {
    ViewDataBinding b = DataBindingUtil.getBinding(v);
    if (b instanceof UploadContentShortListCardBinding) return ((UploadContentShortListCardBinding) b).mRetryButton;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View r = retryButton(((ViewGroup) v).getChildAt(i));
      if (r != null) return r;
    }
    return null;
  }
}
