package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.hilt.qrcode.ShareQrCodeBottomSheet;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A11: the menu's organisation code screen shares the program's QR code image with another app. */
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
}
