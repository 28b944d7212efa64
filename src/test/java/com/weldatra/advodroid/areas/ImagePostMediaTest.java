package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView;
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import media.MediaPickerFragment;
import org.greenrobot.eventbus.EventBus;
import preview.PreviewItemFragment;
import preview.SelectedPreviewActivity;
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

/** The picture edits of a post: the crop of a picked photo, the sticker list, a sticker put on a picked image. */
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

  /** The device's gallery: one picture, the PNG, as MediaStore answers the media picker and the image loaders. */
  public static class Gallery extends ContentProvider {
    static File image;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      String[] columns = projection != null ? projection : new String[] {"_id", "mime_type", "_size", "_data"};
      MatrixCursor cursor = new MatrixCursor(columns);
      Object[] row = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        row[i] = columns[i].equals("_id") ? 7L : columns[i].equals("mime_type") ? "image/png"
            : columns[i].equals("_size") ? image.length() : image.getPath();
      }
      cursor.addRow(row);
      return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
      return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      throw new UnsupportedOperationException();
    }
  }

  private static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.getView() != null) return type.cast(f);
    }
    return null;
  }

  @Test
  public void pickedImageGetsAStickerAndIsPostedWithIt() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Gallery.image = new File(app.getExternalCacheDir(), "gallery.png");
    Files.write(Gallery.image.toPath(), ImagePostTest.PNG);
    Robolectric.setupContentProvider(Gallery.class, "media");
    // the app in the foreground (as in AssistantSearchTest): the stored programs, with their settings, are read
    ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    assertTrue("program read", StandInServer.await(() -> CacheManager.instance.getProgramById(SessionStore.getCurrentProgramId()) != null));
    Intent photo = new Intent(app, SubmitContentActivity.class).putExtra("submit_content_type", SubmissionType.IMAGE);
    try (ActivityController<SubmitContentActivity> submit = Robolectric.buildActivity(SubmitContentActivity.class, photo).setup()) {
      SubmitContentActivity composer = submit.get();
      // the media picker (program 101 has image effects on): the gallery's picture, then OK
      assertTrue("picker shown", MenuTest.frames(() -> fragment(composer, MediaPickerFragment.class) != null));
      assertTrue("gallery listed", MenuTest.frames(() -> ((RecyclerView) ((ViewGroup) fragment(composer, MediaPickerFragment.class).getView()).getChildAt(0)).getChildCount() == 1));
      ViewGroup picker = (ViewGroup) fragment(composer, MediaPickerFragment.class).getView();
      ((RecyclerView) picker.getChildAt(0)).getChildAt(0).performClick();
      picker.getChildAt(1).performClick();

      // the picked image goes through the preview
      ShadowActivity.IntentForResult toPreview = shadowOf(composer).getNextStartedActivityForResult();
      while (toPreview != null && toPreview.requestCode != 23) toPreview = shadowOf(composer).getNextStartedActivityForResult();
      assertEquals(SelectedPreviewActivity.class.getName(), toPreview.intent.getComponent().getClassName());
      Intent edited;
      try (ActivityController<SelectedPreviewActivity> preview = Robolectric.buildActivity(SelectedPreviewActivity.class, toPreview.intent).setup()) {
        assertTrue("image shown", MenuTest.frames(() -> fragment(preview.get(), PreviewItemFragment.class) != null));
        PreviewItemFragment page = fragment(preview.get(), PreviewItemFragment.class);
        page.requireView().findViewById(com.weldatra.advodroid.mediaPicker.R.id.fab_add_sticker).performClick();
        ShadowActivity.IntentForResult toStickers = shadowOf(preview.get()).getNextStartedActivityForResult();
        try (ActivityController<StickerSelectActivity> stickers = Robolectric.buildActivity(StickerSelectActivity.class, toStickers.intent).setup()) {
          RecyclerView list = stickers.get().viewBinder.recyclerView;
          assertTrue("stickers listed", MenuTest.frames(() -> list.getChildCount() == 1));
          list.getChildAt(0).performClick();
          shadowOf(preview.get()).receiveResult(toStickers.intent, Activity.RESULT_OK, shadowOf(stickers.get()).getResultIntent());
        }
        MotionView motion = page.requireView().findViewById(com.weldatra.advodroid.mediaPicker.R.id.main_motion_view);
        assertTrue("sticker on the image", MenuTest.frames(() -> motion.getEntities().size() == 1));
        ViewGroup screen = (ViewGroup) ((ViewGroup) preview.get().findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick(); // OK
        assertTrue("edits saved", MenuTest.frames(() -> preview.get().isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(preview.get()).getResultCode());
        edited = shadowOf(preview.get()).getResultIntent();
      }
      Item item = edited.<Item>getParcelableArrayListExtra("state_selection").get(0);
      assertEquals("thumbs_up", item.getStickerIds());
      byte[] withSticker = Files.readAllBytes(new File(Uri.parse(item.getBaseContentPath()).getPath()).toPath());
      assertFalse(java.util.Arrays.equals(ImagePostTest.PNG, withSticker));
      shadowOf(composer).receiveResult(toPreview.intent, Activity.RESULT_OK, edited);

      // posted to the channel Events, as in ImagePostTest: the stand-in holds the image with its sticker
      composer.findViewById(R.id.content_post).performClick();
      ShadowActivity.IntentForResult pick = VideoArticlePostSetup.nextForResult(composer);
      SubmissionPublishChannelsModel channels = pick.intent.getParcelableExtra("args");
      channels.setChannelIds(new ArrayList<>(List.of("2")));
      shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("args", channels));
      assertTrue("channels shown", MenuTest.frames(() -> VideoArticlePostSetup.channelsShown(composer)));
      assertTrue("profile loaded", MenuTest.frames(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
      LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
      EventBus.getDefault().register(listener);
      composer.findViewById(R.id.content_post).performClick();
      assertTrue("submitted", MenuTest.frames(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
      assertArrayEquals(withSticker, new URL(listener.events.get(0).getItem().linkUrl).openStream().readAllBytes());
      assertTrue("in program 101's list", StandInServer.inProgram101(listener.events.get(0).getItem().linkUrl));
    }
  }
}
