package com.weldatra.advodroid.areas;

import static com.weldatra.advodroid.areas.AssistantTabBase.described;
import static com.weldatra.advodroid.areas.AssistantTabBase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import app.feature.EventThrottle;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * On a phone of 360 by 740 dp, a member goes from the launcher to the tabs by touch alone: each control touched is
 * drawn with a size, lies on the screen, and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreensTest {
  private final WeldaTraApplication app = ApplicationProvider.getApplicationContext();
  private ActivityController<? extends Activity> current;

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void aMemberReachesTheTabsAndTheirControlsByTouch() throws Exception {
    current = Robolectric.buildActivity(LauncherActivity.class).setup();
    touch(until(() -> current.get() instanceof LoginBootStrapActivity
        && ((LoginBootStrapActivity) current.get()).progressState.isNavigates() ? find(root(), "Tap to continue") : null));
    EditText email = until(() -> current.get() instanceof LoginActivity ? field(0) : null);
    EditText password = field(1);
    onScreen(email);
    onScreen(password);
    email.setText("ada@weldatra.example");
    password.setText("advocate1");
    password.onEditorAction(EditorInfo.IME_ACTION_DONE);

    AHBottomNavigation bar = until(() -> current.get() instanceof MainActivity ? current.get().findViewById(R.id.bottom_navigation) : null);
    TabLayout homeTabs = until(() -> AssistantTabBase.find(root(), TabLayout.class));
    touch(until(() -> described(root(), "Search")));
    assertTrue("the search opens", MenuTest.frames(() -> shadowOf(current.get()).peekNextStartedActivity() != null));
    assertEquals("search", shadowOf(current.get()).getNextStartedActivity().getData().getQueryParameter("category"));
    touch(until(() -> find(homeTabs, "Unread")));
    assertTrue("the Unread list", MenuTest.frames(() -> homeTabs.getSelectedTabPosition() == 1));

    touch(((ViewGroup) bar.getChildAt(0)).getChildAt(1));
    View explore = until(() -> described(root(), "Explore"));
    touch(explore);
    View service = until(() -> find(root(), "Share the latest news"));
    MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the rows' taps are guarded
    touch(service);
    assertTrue("the service opens", MenuTest.frames(() -> shadowOf(app).peekNextStartedActivity() != null));
    shadowOf(app).getNextStartedActivity();

    touch(((ViewGroup) bar.getChildAt(0)).getChildAt(2));
    for (String type : new String[] {"Image", "Video", "Link", "Note", "Article"}) {
      onScreen(until(() -> find(root(), type)));
    }
  }

  private View root() {
    return current.get().getWindow().getDecorView();
  }

  private EditText field(int index) {
    List<View> fields = new ArrayList<>();
    collect(root(), EditText.class, fields);
    return fields.size() > index ? (EditText) fields.get(index) : null;
  }

  private static void collect(View view, Class<?> type, List<View> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (type.isInstance(view)) out.add(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), type, out);
    }
  }

  /** Runs frames, bringing up each activity the app starts as the system does, until {@code found} gives a laid out view. */
  private <T> T until(java.util.function.Supplier<T> found) throws InterruptedException {
    Object[] result = new Object[1];
    boolean shown = MenuTest.frames(() -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(current.get()).getNextStartedActivity();
      if (next != null) {
        current.pause().stop();
        if (current.get().isFinishing()) current.destroy();
        try {
          current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
          throw new AssertionError(e);
        }
      }
      result[0] = found.get();
      return result[0] != null && (!(result[0] instanceof View) || ((View) result[0]).isLaidOut());
    });
    assertTrue("what it waits for shows on " + current.get().getClass().getSimpleName(), shown);
    @SuppressWarnings("unchecked") T t = (T) result[0];
    return t;
  }

  /** A drawn frame: the views' pending scrolls and layout run as a device's next frame runs them. */
  private void frame() {
    View root = root();
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  /** The view has a size and, once the frames have moved it into place (a pager's page slides in), lies whole on the screen. */
  private void onScreen(View view) throws InterruptedException {
    Rect shown = new Rect();
    Rect before = new Rect();
    MenuTest.frames(() -> {
      before.set(shown);
      frame();
      return whole(view, shown) && shown.equals(before);
    });
    assertTrue(view + " is shown", view.isShown() && view.getGlobalVisibleRect(shown));
    assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
    assertTrue(view + " lies on the screen", whole(view, shown));
  }

  private boolean whole(View view, Rect shown) {
    return view.isShown() && view.getGlobalVisibleRect(shown) && new Rect(0, 0, root().getWidth(), root().getHeight()).contains(shown)
        && shown.width() == view.getWidth() && shown.height() == view.getHeight() && view.getWidth() > 0 && view.getHeight() > 0;
  }

  /** Touches the centre of the view, or of its row, as a finger does, and checks that the touch reached that control. */
  private void touch(View view) throws InterruptedException {
    onScreen(view);
    View control = view;
    while (!control.isClickable() && control.getParent() instanceof View) control = (View) control.getParent();
    Rect shown = new Rect();
    view.getGlobalVisibleRect(shown);
    long t = SystemClock.uptimeMillis();
    current.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 20));
    boolean reached = control.isPressed();
    current.get().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertTrue("a touch on " + view + " reaches " + control, reached);
  }
}
