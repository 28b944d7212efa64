package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.imageupload.UpdateContentJob;
import app.submit2.SubmitContentState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Editing the member's own post from its card's overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class EditPostTest extends EditPostBase {

  @Test
  public void editingOwnPostFromItsOverflowMenuChangesItOnTheServer() throws Exception {
    try (ActivityController<SubmitContentActivity> submit = editComposer()) {
      SubmitContentActivity composer = submit.get();
      ((SubmissionMediaView) composer.findViewById(R.id.submit_preview)).getDescription().setText("Our team, a year on.");
      composer.findViewById(R.id.content_post).performClick();
      assertTrue("composer closed", composer.isFinishing());
    }
    assertEquals("Our team, a year on.", storedWhen(f -> "Our team, a year on.".equals(f.getDescription())).getDescription());
  }

  /** Receives the update job's failure as the app's screens do, from the default EventBus. */
  public static class FailureListener {
    public final List<SnackBarEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onFailure(SnackBarEvent event) {
      events.add(event);
    }
  }

  @Test
  public void editOfAnotherMembersPostIsRefusedAndOffersARetry() throws Exception {
    SubmitContentState edit = new SubmitContentState();
    edit.mIsEdit = true;
    edit.mContentId = "1001";
    edit.contentType = SubmissionType.LINK;
    edit.description = "Not mine to change";
    edit.channelIds.add("1");
    edit.publicationState = "update";
    FailureListener listener = new FailureListener();
    EventBus.getDefault().register(listener);
    SignIn.component().apiJobManagerHandlerProvider.get().getJobManager().addJobInBackground(new UpdateContentJob(edit));
    assertTrue("the refusal reaches the job's error handler", StandInServer.await(() -> !listener.events.isEmpty()));
    EventBus.getDefault().unregister(listener);
    assertEquals(R.string.post_update_failure, listener.events.get(0).getMessageId());
    assertEquals(R.string.retry, listener.events.get(0).getActionTextId());
    assertEquals("Our third plant opened today.", served("1001").getDescription());
  }
}
