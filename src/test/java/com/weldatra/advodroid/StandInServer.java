package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import backend.StandInBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import json.JsonUtils;

/** The stand-in backend (stubs/backend) for tests: fresh seed state, on the port of the app's server_base_url. */
public final class StandInServer {

  private StandInServer() {}

  public static void start() throws IOException {
    start("seed.json");
  }

  /** Starts it with another seed file of stubs/backend (seed-multitenant.json: the app multi-tenant). */
  public static void start(String seedFile) throws IOException {
    Context context = ApplicationProvider.getApplicationContext();
    int port = Uri.parse(context.getString(R.string.server_base_url)).getPort();
    Path seed = Paths.get("../stubs/backend/" + seedFile);
    StandInBackend.start(port, Files.exists(seed) ? seed : Paths.get("stubs/backend/" + seedFile));
  }

  public static void stop() {
    StandInBackend.stop();
  }

  /**
   * Runs the main looper (where Volley and the app deliver) until the condition holds. The 60 s ceiling only ends a
   * wait for what never comes (false): on a loaded machine the app's first requests take many seconds.
   */
  public static boolean await(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
    }
    return false;
  }

  /** What the stand-in answers now to the signed-in member for GET {@code path} (after server_base_url), past the app. */
  public static String get(String path) {
    Context context = ApplicationProvider.getApplicationContext();
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(context.getString(R.string.server_base_url) + path).openConnection();
      c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + SessionStore.getSessionId() + "\"");
      return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Whether program 101's own list of the signed-in member's posts at the stand-in (every state) holds this text. */
  public static boolean inProgram101(String text) {
    return get("/v2/submissions/summary?program=101").contains(text);
  }

  /** The feed item as the stand-in answers it now to the signed-in member. */
  public static Feed item(String feedItemId) {
    String page = get("/v2/feed/" + feedItemId + "?program=" + SessionStore.getProgramId());
    return JsonUtils.fromJson(page, FeedResponse.class).getFeedItems().get(0);
  }

  /** Whether the signed-in member follows the channel, as the stand-in lists the program's channels now. */
  public static boolean following(String channelId) {
    String channels = get("/v1/content_channels?program=" + SessionStore.getProgramId());
    for (JsonElement channel : JsonParser.parseString(channels).getAsJsonObject().getAsJsonArray("content_channels")) {
      if (channelId.equals(channel.getAsJsonObject().get("id").getAsString())) {
        return channel.getAsJsonObject().get("following").getAsBoolean();
      }
    }
    return false;
  }
}
