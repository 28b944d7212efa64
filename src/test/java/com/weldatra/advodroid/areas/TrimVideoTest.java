package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.databinding.SubmitContentBinding;
import com.google.android.material.slider.RangeSlider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A video picked in the composer is trimmed (CropFragmentActivity, TrimVideoFragment) before it is posted. */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest extends SignedInTest {

  /** The encoded samples of the picked video's one track. */
  private static final byte[] SAMPLES = {0, 0, 0, 1, 0x65, 1, 2, 3, 4, 5};

  @Before
  public void programLoggedIn() throws Exception {
    ImagePostTest.loggedIntoProgram();
  }

  @Test
  public void videoPickedInTheComposerIsTrimmedAndShownInIt() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File video = new File(app.getExternalCacheDir(), "harbour.mp4");
    Files.write(video.toPath(), new byte[4000]);
    Uri picked = Uri.fromFile(video);
    Intent videoPost = new Intent(app, SubmitContentActivity.class).putExtra("submit_content_type", SubmissionType.VIDEO);
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, videoPost).setup()) {
      SubmitContentActivity composer = submit.get();
      SubmissionMediaView mediaView = composer.findViewById(R.id.submit_preview);
      SubmitContentBinding media = DataBindingUtil.findBinding(mediaView.getChildAt(0));
      // the media area opens the video sheet; its folder tile opens the device's library
      media.mediaLayout.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // the sheet is shown over the composer: the layout's last child
      ViewGroup sheets = composer.findViewById(R.id.content_picker_bottomsheet);
      RecyclerView tiles = findRecycler((ViewGroup) sheets.getChildAt(sheets.getChildCount() - 1));
      tiles.getChildAt(1).performClick();
      ShadowActivity.IntentForResult library = VideoArticlePostSetup.nextForResult(composer);
      assertEquals(Intent.ACTION_GET_CONTENT, library.intent.getAction());
      shadowOf(composer).receiveResult(library.intent, Activity.RESULT_OK, new Intent().setData(picked));
      ShadowActivity.IntentForResult trim = VideoArticlePostSetup.nextForResult(composer);
      Intent trimmed;
      try (ActivityController<CropFragmentActivity> trimmer = Robolectric.buildActivity(CropFragmentActivity.class, trim.intent).setup()) {
        ViewGroup column = (ViewGroup) ((K4LVideoTrimmer) trimmer.get().findViewById(R.id.video_trimmer)).getChildAt(0);
        // the device's player prepares the picked video (30 s) and its extractor serves one track
        prepared((VideoView) column.getChildAt(0), picked, 30000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, picked, null),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), SAMPLES);
        ((ViewGroup) column.getChildAt(3)).getChildAt(1).performClick(); // Save
        assertTrue("trimmed", StandInServer.await(() -> trimmer.get().isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer.get()).getResultCode());
        trimmed = shadowOf(trimmer.get()).getResultIntent();
      }
      Uri result = trimmed.getParcelableExtra("videoUri");
      assertArrayEquals(SAMPLES, Files.readAllBytes(new File(result.getPath()).toPath()));
      shadowOf(composer).receiveResult(trim.intent, Activity.RESULT_OK, trimmed);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(new File(result.getPath()).getName(), media.title.getText().toString());
    }
  }

  @Test
  public void rangeLongerThanTheMaximumShowsTheDurationErrorAndStays() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    File video = new File(app.getExternalCacheDir(), "long.mp4");
    Files.write(video.toPath(), new byte[4000]);
    Uri picked = Uri.fromFile(video);
    // the trimmer as ContentPicker.onPicked starts it for a picked video
    Intent trim = new Intent(app, CropFragmentActivity.class)
        .putExtra("submit_content_type", SubmissionType.VIDEO).putExtra("videoUri", picked);
    try (ActivityController<CropFragmentActivity> trimmer = Robolectric.buildActivity(CropFragmentActivity.class, trim).setup()) {
      ViewGroup column = (ViewGroup) ((K4LVideoTrimmer) trimmer.get().findViewById(R.id.video_trimmer)).getChildAt(0);
      ((ViewGroup) column.getChildAt(3)).getChildAt(1).performClick(); // Save before the player has prepared: no range yet
      assertFalse(trimmer.get().isFinishing());
      prepared((VideoView) column.getChildAt(0), picked, 300000);
      RangeSlider range = (RangeSlider) column.getChildAt(2);
      assertEquals(List.of(0f, 200f), range.getValues()); // the selection starts at the maximum
      range.setValues(0f, 300f); // the member drags the end to the video's end
      ((ViewGroup) column.getChildAt(3)).getChildAt(1).performClick(); // Save
      shadowOf(Looper.getMainLooper()).idle();
      TextView message = trimmer.get().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
      assertEquals("A video can be at most 200 seconds long", message.getText().toString());
      assertFalse(trimmer.get().isFinishing());
    }
  }

  /** The device's player prepares [video], [durationMs] long, for the trimmer's video view. */
  private static void prepared(VideoView player, Uri video, int durationMs) throws Exception {
    assertEquals(video.toString(), shadowOf(player).getVideoURIString());
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getContext(), video), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    MediaPlayer device = new MediaPlayer();
    device.setDataSource(player.getContext(), video);
    device.prepare();
    shadowOf(player).getOnPreparedListener().onPrepared(device);
  }

  private static RecyclerView findRecycler(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (group.getChildAt(i) instanceof RecyclerView) return (RecyclerView) group.getChildAt(i);
      if (group.getChildAt(i) instanceof ViewGroup) {
        RecyclerView found = findRecycler((ViewGroup) group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
