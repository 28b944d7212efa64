package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import backend.StandInBackend;
import com.weldatra.cgdb.android.googleplay.R;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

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
}
