package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.cards.BaseCard;
import app.core.SessionStore;
import app.feedcard.GroupCard;
import app.profile.EditProfileFieldActivity;
import app.userprofile.EditUserProfileFragment;
import app.userprofile.UserProfileFragment;
import com.weldatra.advodroid.WeldaTraApplication;
import data.EditViewModel;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/** The member's own profile, a field edited on its own screen from the edit form, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends SignedInTest {

  @Test
  public void fieldChangedOnItsScreenIsSavedAndShownAfterAReload() throws Exception {
    ImagePostTest.loggedIntoProgram();
    ShadowChoreographer.setPaused(true); // see MenuTest
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent own = UserProfileActivity.Companion.createIntent(app, SessionStore.getProfileId()); // the menu's Profile
    try (ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class, own).setup()) {
      UserProfileFragment shown = (UserProfileFragment) profile.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
      assertTrue("profile shows the status", MenuTest.frames(() -> "Sharing the news".equals(status(shown))));
      assertTrue("own profile shows Edit profile", shown.mViewBinder.editButton.isShown());
      shown.mViewBinder.editButton.performClick();
      Intent edit = shadowOf(profile.get()).getNextStartedActivity();
      try (ActivityController<UserProfileEditActivity> screen = Robolectric.buildActivity(UserProfileEditActivity.class, edit).setup()) {
        EditUserProfileFragment form = (EditUserProfileFragment) screen.get().getSupportFragmentManager()
            .findFragmentByTag(EditUserProfileFragment.class.getSimpleName());
        assertTrue("form shows the status", MenuTest.frames(() -> text(form.mViewBinder.formLayout, "Sharing the news") != null));
        assertTrue("her first name can be edited", text(form.mViewBinder.formLayout, "Ada").isEnabled());
        TextView status = text(form.mViewBinder.formLayout, "Sharing the news");
        long now = SystemClock.uptimeMillis(); // a tap on the status opens it on its own screen
        status.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        status.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowActivity.IntentForResult field = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(EditProfileFieldActivity.class.getName(), field.intent.getComponent().getClassName());
        Intent typed;
        try (ActivityController<EditProfileFieldActivity> fieldScreen = Robolectric.buildActivity(EditProfileFieldActivity.class, field.intent).setup()) {
          EditText input = editText(fieldScreen.get().getWindow().getDecorView());
          input.setText("On leave");
          assertTrue(shadowOf(fieldScreen.get()).clickMenuItem(R.id.action_save));
          typed = shadowOf(fieldScreen.get()).getResultIntent();
        }
        shadowOf(screen.get()).receiveResult(field.intent, Activity.RESULT_OK, typed);
        assertTrue(shadowOf(screen.get()).clickMenuItem(R.id.action_save));
        assertTrue("saved at the stand-in", MenuTest.frames(() -> served(app).contains("\"statusMessage\":\"On leave\"")));
        assertTrue("edit screen closed", MenuTest.frames(() -> screen.get().isFinishing()));
      }
    }
    try (ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class, own).setup()) {
      UserProfileFragment shown = (UserProfileFragment) profile.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
      assertTrue("profile shows the new status", MenuTest.frames(() -> "On leave".equals(status(shown))));
    }
  }

  /** The profile as the stand-in serves it now. */
  private static String served(WeldaTraApplication app) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.server_base_url) + "/v3/programs/101/profiles/"
          + SessionStore.getProfileId()).openConnection();
      c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + SessionStore.getSessionId() + "\"");
      return new String(c.getInputStream().readAllBytes());
    } catch (java.io.IOException e) {
      return "";
    }
  }

  /** The status field as the profile's About group shows it (its list's cards). */
  private static String status(UserProfileFragment profile) {
    for (BaseCard card : profile.mUserProfileAdapter.getAllItems()) {
      if (card instanceof GroupCard) {
        for (EditViewModel field : ((GroupCard) card).getGroup().getFields()) {
          if ("status_message".equals(field.getKey())) return field.getText();
        }
      }
    }
    return null;
  }

  private static TextView text(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = text(((ViewGroup) v).getChildAt(i), text);
      if (t != null) return t;
    }
    return null;
  }

  private static EditText editText(View v) {
    if (v instanceof EditText) return (EditText) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      EditText t = editText(((ViewGroup) v).getChildAt(i));
      if (t != null) return t;
    }
    return null;
  }
}
