package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The Menu tab's Settings row opens Settings, whose "Email preferences" shows the member's page of the backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEmailPreferencesTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
  }

  @Test
  public void emailPreferencesOpenTheMembersPageWithTheSession() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      Preference emailPreferences = SettingsFromMenu.row(screen, "email_preferences");
      emailPreferences.performClick(); // what the row's view does when tapped
      Intent page = shadowOf(app).getNextStartedActivity();
      assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
      String url = app.getString(R.string.server_base_url) + "/policies/email"; // the program's email_preference_url
      assertEquals(url, page.getStringExtra(WebViewActivity.EXTRA_URL));

      try (ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, page).setup()) {
        assertEquals(app.getString(R.string.email_preferences), web.get().toolbar.getTitle().toString());
        ShadowWebView view = shadowOf(web.get().webView);
        assertEquals(url, view.getLastLoadedUrl());
        // the web view's request as it sends it (Robolectric's WebView loads nothing): the stand-in's page of Ada
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> h : view.getLastAdditionalHttpHeaders().entrySet()) {
          c.setRequestProperty(h.getKey(), h.getValue());
        }
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("ada@weldatra.example"));
      }
    }
  }
}
