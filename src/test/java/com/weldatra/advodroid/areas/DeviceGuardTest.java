package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.databinding.LoginFormBinding;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.time.Duration;
import login.fragment.PasswordLoginIdentityFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * An enabled device guard locks the resumed app behind its password form, which the account password opens; it
 * locks again each time the app comes back to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceGuardTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    MenuTest.programLoaded();
    SessionStore.setBiometricLoginEnabled(true); // as LoginTask stores it for a program with biometric login
    SessionStore.setDeviceAuthEnabled(true);     // as the guard's handshake success stores it
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void resumedAppIsLockedUntilTheRightPasswordIsGiven() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent lock = null;
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntent(app)).setup()) {
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
        if (DeviceMiriFenActivity.class.getName().equals(next.getComponent().getClassName())) lock = next;
      }
      assertTrue("lock screen opened on resume", lock != null);
    }
    ShadowChoreographer.setPaused(false);
    try (ActivityController<DeviceMiriFenActivity> guard = Robolectric.buildActivity(DeviceMiriFenActivity.class, lock)
        .setup()) {
      PasswordLoginIdentityFragment form = (PasswordLoginIdentityFragment) guard.get().getSupportFragmentManager()
          .findFragmentById(R.id.root_container);
      LoginFormBinding binding = DataBindingUtil.getBinding(form.getView());
      binding.executePendingBindings();

      assertEquals(app.getString(R.string.continue_with_password), binding.titleText.getText().toString());
      assertTrue(SessionStore.isSessionExpired());

      binding.emailInput.setText("wrong-password"); // the form's password field; Done on the keyboard submits it
      binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertTrue("refused", MenuTest.frames(() -> {
        binding.executePendingBindings();
        return "The password is not right.".contentEquals(binding.forgotText.getText());
      }));
      assertTrue(SessionStore.isSessionExpired());
      assertFalse(guard.get().isFinishing());

      binding.emailInput.setText("advocate1");
      binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertTrue("unlocked", MenuTest.frames(() -> guard.get().isFinishing()));
      assertFalse(SessionStore.isSessionExpired());
    }
  }

  @Test
  public void appThatLeftTheForegroundIsLockedAgainWhenItComesBack() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntent(app)).setup()) {
      unlock(lockOpened(app));
      main.pause().stop(); // the member leaves the app: the process's ON_PAUSE and ON_STOP follow 700 ms later
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      main.restart().resume(); // and comes back
      Intent lock = lockOpened(app);
      assertTrue("locked again", lock != null && SessionStore.isSessionExpired());
      unlock(lock);
    }
  }

  private static Intent lockOpened(WeldaTraApplication app) {
    Intent lock = null;
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (DeviceMiriFenActivity.class.getName().equals(next.getComponent().getClassName())) lock = next;
    }
    return lock;
  }

  /** Opens the lock screen the app started and gives it the account password. */
  private static void unlock(Intent lock) throws Exception {
    try (ActivityController<DeviceMiriFenActivity> guard = Robolectric.buildActivity(DeviceMiriFenActivity.class, lock)
        .setup()) {
      LoginFormBinding binding = DataBindingUtil.getBinding(guard.get().getSupportFragmentManager()
          .findFragmentById(R.id.root_container).getView());
      binding.executePendingBindings();
      binding.emailInput.setText("advocate1");
      binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertTrue("unlocked", MenuTest.frames(() -> guard.get().isFinishing()));
      assertFalse(SessionStore.isSessionExpired());
    }
  }
}
