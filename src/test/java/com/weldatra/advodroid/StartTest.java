package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.core.LandingAssets;
import app.prefs.AppState;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program starts as its host starts it: the application from the manifest, then LauncherActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void applicationStartsAndItsComponentInjectsIt() {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertSame(app, WeldaTraApplication.getInstance());
    assertNotNull(app.cacheManager);
    assertNotNull(app.database);
    assertNotNull(app.sessionManager);
  }

  @Test
  public void launcherRoutesANewUserToTheBootstrap() {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup()) {
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(LoginBootStrapActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void launcherRoutesAStoredUserToMainActivityWithItsFourTabs() throws Exception {
    StandInServer.start();
    try {
      WeldaTraApplication app = ApplicationProvider.getApplicationContext();
      // what LoginBootStrapActivity and a login leave behind: the bootstrap, the program stored as the current one
      // and logged in, its session, and the landing assets AssetsLoadingActivity copies
      String base = app.getString(R.string.server_base_url) + "/v1/";
      AppState.setBootstrapJson(call("GET", base + "bootstrap/detect?app_identifier=" + app.getPackageName() + "&platform=android", null));
      JsonObject programs = JsonParser.parseString(call("GET", base + "programs/101", null)).getAsJsonObject();
      Program program = JsonUtils.fromJson(programs.getAsJsonArray("programs").get(0).toString(), Program.class);
      String session = JsonParser.parseString(call("POST", base + "authentications/login",
          "{\"program\":\"101\",\"email\":\"ada@weldatra.example\",\"password\":\"advocate1\"}"))
          .getAsJsonObject().getAsJsonObject("data").get("session_id").getAsString();
      app.sessionManager.saveProgram(program)
          .andThen(app.sessionManager.setProgramLoggedIn(program.getIdentifier(), true))
          .andThen(app.sessionManager.loadProgram(program.getId(), program.getIdentifier()))
          .andThen(app.sessionManager.loginWithSession(session))
          .blockingAwait();
      File assets = LandingAssets.getProgramAssetsDir(app, program.getIdentifier());
      assertTrue(assets.mkdirs());
      Files.write(new File(assets, LandingAssets.getProgramBackgroundFileName()).toPath(), new byte[0]);
      Files.write(new File(assets, LandingAssets.getProgramBlurredFileName()).toPath(), new byte[0]);

      try (ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup()) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup()) {
          AHBottomNavigation tabs = main.get().findViewById(R.id.bottom_navigation);
          assertTrue(StandInServer.await(() -> tabs.getItemView(3) != null));
          assertNull(tabs.getItemView(4));
        }
      }
    } finally {
      StandInServer.stop();
    }
  }

  private static String call(String method, String url, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod(method);
    if (json != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
