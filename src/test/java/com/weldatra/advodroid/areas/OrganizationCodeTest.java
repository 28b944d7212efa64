package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.hilt.qrcode.ShareQrCodeBottomSheet;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The menu's organisation code screen shares the program's QR code image with another app and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationCodeTest extends SignedInTest {

  @Test
  public void programQrCodeIsSharedAsAnImage() throws Exception {
    MenuTest.programLoaded();
    Application app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // the member allowed file access
    try (ActivityController<OrganizationCodeActivity> code = Robolectric.buildActivity(OrganizationCodeActivity.class).setup()) {
      code.get().mViewBinder.actionButton.performClick();
      AtomicReference<ShareQrCodeBottomSheet> sheet = new AtomicReference<>();
      assertTrue("share sheet shown", StandInServer.await(() -> {
        sheet.set((ShareQrCodeBottomSheet) code.get().getSupportFragmentManager().findFragmentByTag("ShareQRBottomSheet"));
        return sheet.get() != null && sheet.get().getView() != null;
      }));
      View share = sheet.get().requireView().findViewById(R.id.share_button);
      AtomicReference<Intent> sent = new AtomicReference<>();
      assertTrue("QR image shared", StandInServer.await(() -> {
        share.performClick();
        sent.set(shadowOf(code.get()).getNextStartedActivity());
        return sent.get() != null;
      }));
      assertEquals(Intent.ACTION_SEND, sent.get().getAction());
      assertNotNull((Uri) sent.get().getParcelableExtra(Intent.EXTRA_STREAM));
    }
  }

  @Test
  public void downloadSavesTheQrCodeImageToThePictures() throws Exception {
    MenuTest.programLoaded();
    Application app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the menu's "Share organisation code" row, once the program (its QR code) is read
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
         ActivityController<OrganizationCodeActivity> code = Robolectric.buildActivity(OrganizationCodeActivity.class,
             SettingsFromMenu.tap(main, R.string.share_org_code)).setup()) {
      assertTrue("QR code shown", MenuTest.frames(() -> code.get().mViewBinder.rightIcon.getDrawable() != null));
      DeviceMediaStore gallery = new DeviceMediaStore();
      ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
      ByteArrayOutputStream saved = new ByteArrayOutputStream();
      shadowOf(code.get().getContentResolver())
          .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

      code.get().mViewBinder.actionButton.performClick();
      AtomicReference<ShareQrCodeBottomSheet> sheet = new AtomicReference<>();
      assertTrue("share sheet shown", MenuTest.frames(() -> {
        sheet.set((ShareQrCodeBottomSheet) code.get().getSupportFragmentManager().findFragmentByTag("ShareQRBottomSheet"));
        return sheet.get() != null && sheet.get().getView() != null;
      }));
      sheet.get().requireView().findViewById(R.id.download_button).performClick();
      boolean downloaded = MenuTest.frames(() -> app.getString(R.string.image_downloaded).equals(ShadowToast.getTextOfLatestToast()));
      assertTrue("image saved, not: " + ShadowToast.getTextOfLatestToast(), downloaded);
      ContentValues image = gallery.rows.get(0);
      assertEquals(Environment.DIRECTORY_PICTURES, image.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
      assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(saved.toByteArray(), 2)); // a JPEG
    }
  }

  /**
   * The device's media store, as far as Download uses it: it takes an image's row (Android's media provider takes any
   * image/* type; Robolectric's FakeMediaProvider refuses the app's "image/jpg") and names it &lt;Images&gt;/n.
   */
  static class DeviceMediaStore extends ContentProvider {
    final List<ContentValues> rows = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
      rows.add(values);
      return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }

    @Override public String getType(Uri uri) { return null; }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }
}
