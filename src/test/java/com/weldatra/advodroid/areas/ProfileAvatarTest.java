package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.userprofile.EditUserProfileFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member's avatar changed on the edit-profile screen: a photo picked, cropped, uploaded and shown; without file
 * access, and the OS asking the app to explain it, the avatar's tap first explains why it needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarTest extends SignedInTest {

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void pickedPhotoIsUploadedAsTheAvatarAndShown() throws Exception {
    ImagePostTest.loggedIntoProgram();
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File image = new File(app.getExternalCacheDir(), "me.png");
    Files.write(image.toPath(), ImagePostTest.PNG);
    CacheManager cache = SignIn.component().cacheManagerProvider.get();
    // the profile's Edit (UserProfileActions) starts the screen with this intent
    Intent edit = UserProfileEditActivity.Companion.createIntent(app, SessionStore.getUserId(), true);
    try (ActivityController<UserProfileEditActivity> screen = Robolectric.buildActivity(UserProfileEditActivity.class, edit).setup()) {
      assertTrue("own profile loaded", StandInServer.await(() -> cache.getUserData() != null));
      EditUserProfileFragment form = (EditUserProfileFragment) screen.get().getSupportFragmentManager()
          .findFragmentByTag(EditUserProfileFragment.class.getSimpleName());
      assertTrue("form loaded", StandInServer.await(() -> form.mDataModel.getProfileRecord() != null));
      form.mViewBinder.avatarImage.performClick(); // the avatar, then "Existing photo"
      ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
      ShadowActivity.IntentForResult library = shadowOf(screen.get()).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_GET_CONTENT, library.intent.getAction());
      shadowOf(screen.get()).receiveResult(library.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      ShadowActivity.IntentForResult crop = shadowOf(screen.get()).getNextStartedActivityForResult();
      Intent cropped;
      try (ActivityController<CropFragmentActivity> cropper = Robolectric.buildActivity(CropFragmentActivity.class, crop.intent).setup()) {
        assertTrue(shadowOf(cropper.get()).clickMenuItem(R.id.crop_done));
        assertTrue("cropped", StandInServer.await(() -> cropper.get().isFinishing()));
        cropped = shadowOf(cropper.get()).getResultIntent();
      }
      shadowOf(screen.get()).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
      byte[] square = Files.readAllBytes(new File(cropped.getData().getPath()).toPath());
      assertEquals(cropped.getData(), form.mDataModel.getImageUri());

      assertTrue(shadowOf(screen.get()).clickMenuItem(R.id.action_save));
      String uploads = app.getString(R.string.server_base_url) + "/uploads/avatar-501-";
      assertTrue("avatar uploaded and shown", StandInServer.await(() -> {
        String url = cache.getUserData().getProfile().getUserAvatarInfo().getUrl();
        return url != null && url.startsWith(uploads);
      }));
      assertArrayEquals(square, new URL(cache.getUserData().getProfile().getUserAvatarInfo().getUrl()).openStream().readAllBytes());
    }
  }

  @Test
  public void avatarTapExplainsFileAccessWhenTheOsAsksForARationale() throws Exception {
    ImagePostTest.loggedIntoProgram();
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent edit = UserProfileEditActivity.Companion.createIntent(app, SessionStore.getUserId(), true);
    try (ActivityController<UserProfileEditActivity> screen = Robolectric.buildActivity(UserProfileEditActivity.class, edit).setup()) {
      // file access not granted, and the OS asks for a rationale (the member refused it once before)
      shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
      EditUserProfileFragment form = (EditUserProfileFragment) screen.get().getSupportFragmentManager()
          .findFragmentByTag(EditUserProfileFragment.class.getSimpleName());
      assertTrue("form loaded", StandInServer.await(() -> form.mDataModel.getProfileRecord() != null));
      form.mViewBinder.avatarImage.performClick();
      AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
      assertNotNull("the explanation is shown", explanation);
      assertEquals(app.getString(R.string.permission_helper) + app.getString(R.string.write_to_external_storage),
          ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
      assertNull("the OS is not asked before it", shadowOf(screen.get()).getLastRequestedPermission());
      explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // OK: the OS's own prompt follows
      assertTrue("the OS asked", StandInServer.await(() -> shadowOf(screen.get()).getLastRequestedPermission() != null));
      assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
          shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions);
    }
  }
}
