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
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.feature.EventThrottle;
import app.feature.assistant.AssistantLandingFragment;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** MainActivity's Assistant tab and the screens its items open, as the assistant tests drive them. */
abstract class AssistantTabBase {


  final WeldaTraApplication app = ApplicationProvider.getApplicationContext();
  final List<ActivityController<?>> opened = new ArrayList<>();

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true); // the app's spinners: see MenuTest
  }

  @After
  public void stop() {
    for (ActivityController<?> c : opened) c.close();
    StandInServer.stop();
  }

  // ---- the Assistant tab and the screens it opens

  /** MainActivity on its Assistant tab, the landing's tab {@code index} selected once it shows {@code text}. */
  View tab(int index, String text) throws Exception {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "assistant")).setup();
    opened.add(main);
    boolean shown = MenuTest.frames(() -> tabs(main) != null && tabs(main).getTabCount() > index);
    assertTrue("assistant tabs shown: " + (tabs(main) == null ? "none" : tabs(main).getTabCount()) + "\n" + dumpFragments(main), shown);
    tabs(main).getTabAt(index).select();
    View landing = landing(main).getView();
    boolean found = MenuTest.frames(() -> shows(landing, text));
    assertTrue(text + " shown: " + dumpFragments(main), found);
    return landing;
  }

  static AssistantLandingFragment landing(ActivityController<MainActivity> main) {
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof AssistantLandingFragment && f.getView() != null) return (AssistantLandingFragment) f;
    }
    return null;
  }

  static TabLayout tabs(ActivityController<MainActivity> main) {
    return landing(main) == null ? null : find(landing(main).getView(), TabLayout.class);
  }

  /** The next screen started; a deep link is followed through DeeplinkHandler to the screen it routes to. */
  Activity follow() throws Exception {
    Intent intent = next();
    if (DeeplinkHandler.class.getName().equals(intent.getComponent().getClassName())) {
      opened.add(Robolectric.buildActivity(DeeplinkHandler.class, intent).setup());
      intent = next();
    }
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
    opened.add(screen);
    return screen.get();
  }

  Intent next() throws InterruptedException {
    assertTrue("a screen started", MenuTest.frames(() -> shadowOf(app).peekNextStartedActivity() != null));
    return shadowOf(app).getNextStartedActivity();
  }

  static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  // ---- views

  static boolean shows(View root, String text) {
    return find(root, text) != null;
  }

  /** The shown text view whose text is {@code text}. */
  static TextView find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  static View described(View view, String description) {
    if (view.getVisibility() == View.VISIBLE && description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = described(((ViewGroup) view).getChildAt(i), description);
      if (found != null) return found;
    }
    return null;
  }

  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) return found;
    }
    return null;
  }

  static <T extends View> T ancestor(View view, Class<T> type) {
    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (type.isInstance(v)) return type.cast(v);
    }
    return null;
  }

  /** Taps the text as a member does: the text, or the nearest view with a click in its row or the rows around it. */
  static void click(View root, String text) throws InterruptedException {
    MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the rows' taps are guarded
    for (View v = find(root, text); v != null; v = (View) v.getParent()) {
      if (v.hasOnClickListeners()) {
        v.performClick();
        return;
      }
      ViewGroup row = (ViewGroup) v.getParent(); // the text's row: the row itself, or its first view with a click
      if (row.hasOnClickListeners()) {
        row.performClick();
        return;
      }
      for (int i = 0; i < row.getChildCount(); i++) {
        if (row.getChildAt(i).hasOnClickListeners()) {
          row.getChildAt(i).performClick();
          return;
        }
      }
    }
  }

  /** Taps the text where it shows: the tap reaches the nearest view around it that takes a click (its row). */
  static void tap(View root, String text) throws InterruptedException {
    MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the rows' taps are guarded
    View v = find(root, text);
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
  }

  /** Swipes the row sideways past a third of its width, as SwipeLayout dismisses it. */
  static void swipe(View row) throws InterruptedException {
    long t = SystemClock.uptimeMillis();
    float y = row.getHeight() / 2f;
    float end = row.getWidth() * 0.8f;
    row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
    for (int i = 1; i <= 4; i++) {
      row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, end * i / 4, y, 0));
    }
    row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, end, y, 0));
  }

  static String dump(Activity activity) {
    StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
    dump(root(activity), "", sb);
    return sb.toString();
  }

  static String dump(View view) {
    StringBuilder sb = new StringBuilder();
    dump(view, "", sb);
    return sb.toString();
  }

  static String dumpFragments(ActivityController<MainActivity> main) {
    StringBuilder sb = new StringBuilder();
    AssistantLandingFragment l = landing(main);
    if (l == null) return "no landing";
    for (Fragment c : l.getChildFragmentManager().getFragments()) {
      sb.append("child ").append(c).append('\n');
      if (c.getView() != null) dump(c.getView(), "  ", sb);
    }
    return sb.toString();
  }

  static void dump(View v, String indent, StringBuilder sb) {
    sb.append(indent).append(v.getClass().getSimpleName())
        .append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)")
        .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
        .append(v.getContentDescription() != null ? " desc=" + v.getContentDescription() : "")
        .append(v.hasOnClickListeners() ? " [click]" : "").append('\n');
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
  }
}
