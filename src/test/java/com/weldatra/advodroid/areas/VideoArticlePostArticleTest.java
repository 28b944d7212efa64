package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** An article written in the rich editor, posted from the composer. */
@RunWith(RobolectricTestRunner.class)
public class VideoArticlePostArticleTest extends VideoArticlePostSetup {

  @Test
  public void articleWrittenInTheRichEditorIsPosted() throws Exception {
    Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
    SignIn.component().submitContentHelper().addArticle(tab);
    try (ActivityController<SubmitContentActivity> submit =
             Robolectric.buildActivity(SubmitContentActivity.class, shadowOf(tab).getNextStartedActivity()).setup()) {
      SubmitContentActivity composer = submit.get();
      SubmissionMediaView media = composer.findViewById(R.id.submit_preview);
      media.getTitle().setText("Our new office");
      // the article's body opens the rich editor; its Done hands the HTML back
      media.getRichTextView().performClick();
      ShadowActivity.IntentForResult edit = nextForResult(composer);
      assertEquals(ActivityEditArticle.class.getName(), edit.intent.getComponent().getClassName());
      Intent written;
      try (ActivityController<ActivityEditArticle> editor = Robolectric.buildActivity(ActivityEditArticle.class, edit.intent).setup()) {
        editor.get().<RichEditorView>findViewById(R.id.article).setText("<p>We moved to the <b>harbour</b>.</p>");
        editor.get().findViewById(R.id.action_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        written = shadowOf(editor.get()).getResultIntent();
      }
      shadowOf(composer).receiveResult(edit.intent, Activity.RESULT_OK, written);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, post(composer).getStatus());
      assertTrue("in program 101's list", StandInServer.inProgram101("\"Our new office\""));
    }
  }
}
