package com.weldatra.advodroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.LauncherActivity;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as its host does (README, "Start the program"): Robolectric creates WeldaTraApplication from the
 * manifest, the stand-in backend runs on the port of the app's base URLs, and the host launches LauncherActivity, then
 * each activity the app starts, and runs the main looper. Prints the screen reached and draws it to
 * app/target/start-screen.png. Not part of the default suite (the name is not a test class name to surefire).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

  /** How long the screen must stay on one activity, with no other started, to count as reached. */
  private static final long SETTLE_MS = 3_000;

  @Before
  public void startBackend() throws Exception {
    StandInServer.start();
  }

  @After
  public void stopBackend() {
    StandInServer.stop();
  }

  @Test
  public void start() throws Exception {
    ActivityController<? extends Activity> current = Robolectric.buildActivity(LauncherActivity.class).setup();
    long settledAt = System.currentTimeMillis() + SETTLE_MS;
    while (System.currentTimeMillis() < settledAt) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) {
        next = shadowOf(current.get()).getNextStartedActivity();
      }
      if (next != null) {
        // the host's part: bring the started activity to the front, stop the one it covers (destroy it if finished)
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        current.pause().stop();
        if (current.get().isFinishing()) {
          current.destroy();
        }
        current = Robolectric.buildActivity(type, next).setup();
        settledAt = System.currentTimeMillis() + SETTLE_MS;
      }
      Thread.sleep(20);
    }

    Activity activity = current.get();
    View root = activity.getWindow().getDecorView();
    StringBuilder screen = new StringBuilder("Screen reached: ").append(activity.getClass().getName()).append('\n');
    describe(root, screen, "  ");
    Path png = Paths.get("target", "start-screen.png").toAbsolutePath();
    draw(root, png);
    screen.append("Screenshot: ").append(png).append('\n');
    System.out.print(screen);
  }

  /** The texts and controls shown: visible text views, fields, buttons and clickable views, in tree order. */
  private static void describe(View view, StringBuilder out, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && !view.isClickable() && ((TextView) view).getText().length() == 0
        && ((TextView) view).getHint() == null) {
      return; // an empty text shows nothing
    }
    String kind = view instanceof EditText ? "field"
        : view instanceof CompoundButton ? "switch"
        : view instanceof Button ? "button"
        : view instanceof TextView ? (view.isClickable() ? "button" : "text")
        : view.isClickable() ? "control" : null;
    if (kind != null) {
      out.append(indent).append(kind).append(' ').append(view.getClass().getSimpleName());
      if (view.getId() != View.NO_ID) {
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      }
      if (view instanceof TextView) {
        TextView text = (TextView) view;
        out.append(": \"").append(text.getText()).append('"');
        if (text.getHint() != null && text.getText().length() == 0) {
          out.append(" (hint \"").append(text.getHint()).append("\")");
        }
      }
      if (view.getContentDescription() != null) {
        out.append(" [").append(view.getContentDescription()).append(']');
      }
      out.append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), out, indent);
      }
    }
  }

  private static void draw(View root, Path png) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    Files.createDirectories(png.getParent());
    try (OutputStream out = new FileOutputStream(png.toFile())) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
