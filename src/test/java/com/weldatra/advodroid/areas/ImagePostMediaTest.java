package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A14: the picture edits of a post: the crop of a picked photo and the sticker list. */
@RunWith(RobolectricTestRunner.class)
public class ImagePostMediaTest extends SignedInTest {

  @Before
  public void programLoggedIn() throws Exception {
    ImagePostTest.loggedIntoProgram();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void photoPickedForTheProfileTheComposerAsksForIsCroppedSquare() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File image = new File(app.getExternalCacheDir(), "wide.png");
    Files.write(image.toPath(), ImagePostTest.PNG);
    // the profile screen the composer opens when the member's name is missing: its avatar, then "Existing photo"
    try (ActivityController<ConfirmIdentityActivity> confirm =
             Robolectric.buildActivity(ConfirmIdentityActivity.class, new Intent(app, ConfirmIdentityActivity.class)).setup()) {
      confirm.get().viewBinder.closeIcon.performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
      ShadowActivity.IntentForResult library = shadowOf(confirm.get()).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_GET_CONTENT, library.intent.getAction());
      shadowOf(confirm.get()).receiveResult(library.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      ShadowActivity.IntentForResult crop = shadowOf(confirm.get()).getNextStartedActivityForResult();
      Intent cropped;
      try (ActivityController<CropFragmentActivity> cropper = Robolectric.buildActivity(CropFragmentActivity.class, crop.intent).setup()) {
        assertTrue(shadowOf(cropper.get()).clickMenuItem(R.id.crop_done));
        assertTrue("cropped", StandInServer.await(() -> cropper.get().isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        cropped = shadowOf(cropper.get()).getResultIntent();
      }
      shadowOf(confirm.get()).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
      Uri avatar = confirm.get().dataModel.getAvatarUri();
      assertEquals(cropped.getData(), avatar);
      BufferedImage square = ImageIO.read(new File(avatar.getPath()));
      assertEquals(2, square.getWidth());
      assertEquals(2, square.getHeight());
    }
  }

  @Test
  public void stickerPickedInTheStickerListIsHandedBack() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the composer's Photo opens the media picker, set up with the program's stickers
    Intent photo = new Intent(app, SubmitContentActivity.class).putExtra("submit_content_type", SubmissionType.IMAGE);
    // the picked image's preview starts the sticker list with a plain intent, for a result
    try (ActivityController<SubmitContentActivity> composer = Robolectric.buildActivity(SubmitContentActivity.class, photo).setup();
         ActivityController<StickerSelectActivity> stickers =
             Robolectric.buildActivity(StickerSelectActivity.class, new Intent(app, StickerSelectActivity.class)).setup()) {
      RecyclerView list = stickers.get().viewBinder.recyclerView;
      assertTrue("stickers listed", StandInServer.await(() -> list.getChildCount() == 1));
      list.getChildAt(0).performClick();
      assertEquals(Activity.RESULT_OK, shadowOf(stickers.get()).getResultCode());
      Intent picked = shadowOf(stickers.get()).getResultIntent();
      assertEquals("thumbs_up", picked.getStringExtra("extra_sticker_id"));
      assertEquals(app.getString(R.string.server_base_url) + "/uploads/logo.png", picked.getStringExtra("extra_sticker_url"));
    }
  }
}
