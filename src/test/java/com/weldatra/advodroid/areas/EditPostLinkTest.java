package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.dialog.UrlEntryDialogFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The link entry dialog the composer opens for a link post. */
@RunWith(RobolectricTestRunner.class)
public class EditPostLinkTest extends SignedInTest {

  @Test
  public void linkEnteredInTheDialogFillsTheLinkPostFromItsPreview() throws Exception {
    Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
    SignIn.component().submitContentHelper().addLink(tab);
    Intent start = shadowOf(tab).getNextStartedActivity();
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, start).setup()) {
      SubmitContentActivity composer = submit.get();
      assertTrue("the link dialog opens with the composer", StandInServer.await(() ->
          composer.getSupportFragmentManager().findFragmentByTag(UrlEntryDialogFragment.TAG) != null));
      UrlEntryDialogFragment entry = (UrlEntryDialogFragment) composer.getSupportFragmentManager().findFragmentByTag(UrlEntryDialogFragment.TAG);
      entry.binding.titleInput.setText("https://news.example.com/plant-three");
      ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      SubmissionMediaView post = composer.findViewById(R.id.submit_preview);
      assertTrue("the preview fills the post", StandInServer.await(() -> "news.example.com".equals(post.getTitle().getText().toString())));
      assertTrue("Post enabled", composer.findViewById(R.id.content_post).isEnabled());
      assertEquals(false, entry.isAdded());
    }
  }
}
