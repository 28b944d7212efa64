package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A video shared by another app, uploaded and posted from the composer. */
@RunWith(RobolectricTestRunner.class)
public class VideoArticlePostVideoTest extends VideoArticlePostSetup {

  @Test
  public void videoSharedByAnotherAppIsUploadedAndPosted() throws Exception {
    File video = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "harbour.mp4");
    Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    Intent share = new Intent(ApplicationProvider.getApplicationContext(), SubmitContentActivity.class)
        .setAction(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, share).setup()) {
      SubmitContentActivity composer = submit.get();
      ((SubmissionMediaView) composer.findViewById(R.id.submit_preview)).getTitle().setText("Harbour tour");
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, post(composer).getStatus());
      assertTrue("in program 101's list", StandInServer.inProgram101("\"Harbour tour\""));
    }
  }
}
