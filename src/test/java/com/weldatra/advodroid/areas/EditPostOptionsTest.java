package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.databinding.SettingsSwitchBinding;
import app.feature.EventThrottle;
import app.submit.preferences.SubmitPreferencesBottomSheet;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The composer's publish options. */
@RunWith(RobolectricTestRunner.class)
public class EditPostOptionsTest extends EditPostBase {

  @Test
  public void publishOptionsTurnSharingOffAndSaveThePostAsDraft() throws Exception {
    try (ActivityController<SubmitContentActivity> submit = editComposer()) {
      SubmitContentActivity composer = submit.get();
      composer.findViewById(R.id.publish_settings).performClick();
      AtomicReference<SubmitPreferencesBottomSheet> sheet = new AtomicReference<>();
      assertTrue("publish options shown", StandInServer.await(() -> {
        sheet.set((SubmitPreferencesBottomSheet) composer.getSupportFragmentManager().findFragmentByTag("SubmitPreferenceBottomSheet"));
        return sheet.get() != null && sheet.get().getView() != null;
      }));
      SettingsSwitchBinding options = sheet.get().binding;
      assertTrue("the post is shareable", options.switch1.isChecked());
      options.switch1.performClick();
      assertEquals(View.VISIBLE, options.textLabel0.getVisibility());
      options.textLabel0.performClick();
      assertTrue("options sheet closed", StandInServer.await(() -> !sheet.get().isAdded()));
      MenuTest.pastTheTapGuard(EventThrottle.eventOne);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue("composer closed", StandInServer.await(composer::isFinishing));
    }
    // the draft action answers first; the job then PUTs the post's fields (sharing among them) and shows this once answered
    assertTrue("fields saved", StandInServer.await(() -> ShadowToast.showedToast("Post saved as Draft")));
    Feed stored = storedWhen(f -> "draft".equals(f.getAttributes().getPublicationState()));
    assertEquals("draft", stored.getAttributes().getPublicationState());
    assertEquals(false, stored.getAttributes().getCanShare());
  }
}
