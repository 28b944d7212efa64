package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A14: editing the member's own post from its card's overflow menu. */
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
}
