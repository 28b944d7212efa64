package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A18: a member without a name confirms first and last name on the screen the composer opens for a result. */
@RunWith(RobolectricTestRunner.class)
public class ProfileConfirmIdentityTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("cy@weldatra.example", "advocate3"); // the seed member who has no name yet
    ImagePostTest.loggedIntoProgram();
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void firstAndLastNameAreSavedAndTheResultGoesBack() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    CacheManager cache = SignIn.component().cacheManagerProvider.get();
    // BaseSubmissionHandler.requireProfileName starts the screen with a plain intent, for a result
    try (ActivityController<ConfirmIdentityActivity> confirm =
             Robolectric.buildActivity(ConfirmIdentityActivity.class, new Intent(app, ConfirmIdentityActivity.class)).setup()) {
      assertTrue("own profile loaded", StandInServer.await(() -> cache.getUserData() != null));
      assertTrue(cache.getUserData().getProfile().hasFallbackNameValue());
      assertTrue(!confirm.get().viewBinder.submitButton.isEnabled());
      confirm.get().viewBinder.emailField.setText("Cy");
      confirm.get().viewBinder.passwordField.setText("Berg");
      assertTrue(confirm.get().viewBinder.submitButton.isEnabled());
      confirm.get().viewBinder.submitButton.performClick();
      assertTrue("result back", StandInServer.await(() -> confirm.get().isFinishing()));
      assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
      assertEquals("Cy Berg", cache.getUserData().getProfile().getName());
      assertTrue(!cache.getUserData().getProfile().hasFallbackNameValue());
    }
  }
}
