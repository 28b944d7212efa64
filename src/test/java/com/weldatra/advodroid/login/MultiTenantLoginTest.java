package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.prefs.AppState;
import app.programlist.di.MultitenantProgramListAdapter;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import login.multitenant.MultitenantLoginFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A02: a multi-tenant app: bootstrap, the discovery flow's organisation lookup, the organisation's programs, login. */
@RunWith(RobolectricTestRunner.class)
public class MultiTenantLoginTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start("seed-multitenant.json");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** Waits for the condition frame by frame, as lists lay out and bindings rebind (see MenuTest.frames). */
  static boolean frames(BooleanSupplier condition) throws InterruptedException {
    return StandInServer.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  static MultitenantLoginFragment lookup(ActivityController<MultiTenantLoginActivity> c) {
    Object f = c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
    return f instanceof MultitenantLoginFragment && ((MultitenantLoginFragment) f).binding != null ? (MultitenantLoginFragment) f : null;
  }

  /** From the bootstrap's "tap to continue" to the organisation lookup, which submits the organisation typed. */
  static ActivityController<MultiTenantLoginActivity> lookUp(String organisation) throws InterruptedException {
    try (ActivityController<LoginBootStrapActivity> c = Robolectric.buildActivity(LoginBootStrapActivity.class).setup()) {
      assertTrue(StandInServer.await(() -> c.get().progressState.isNavigates()));
      assertTrue(AppState.isMultitenant());
      c.get().binding.coordinatorLayout.performClick();
    }
    ActivityController<MultiTenantLoginActivity> c = LoginTest.next(MultiTenantLoginActivity.class);
    assertTrue(StandInServer.await(() -> lookup(c) != null));
    lookup(c).binding.inputField.setText(organisation);
    lookup(c).binding.primaryButton.performClick();
    return c;
  }

  @Test
  public void organisationLookupThenProgramThenLoginReachMain() throws Exception {
    lookUp("weldatra").pause(); // behind the program list
    try (ActivityController<MultitenantProgamListActivity> list = LoginTest.next(MultitenantProgamListActivity.class)) {
      RecyclerView rows = list.get().binding.mFirstList;
      assertTrue(frames(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
      // the row of WeldaTra Advocates, among the organisation's programs
      int row = 0;
      while (!"101".equals(((MultitenantProgramListAdapter) rows.getAdapter()).programs.get(row).getProgram().getId())) row++;
      int advocates = row;
      rows.scrollToPosition(advocates);
      assertTrue(frames(() -> rows.findViewHolderForAdapterPosition(advocates) != null));
      rows.findViewHolderForAdapterPosition(advocates).itemView.performClick();
    }
    LoginTest.next(AssetsLoadingActivity.class);
    try (ActivityController<LoginActivity> c = LoginTest.next(LoginActivity.class)) {
      assertTrue(StandInServer.await(() -> LoginTest.form(c) != null));
      assertEquals("101", c.get().getProgramId());
      LoginTest.form(c).binding.emailInput.setText("ada@weldatra.example");
      LoginTest.form(c).binding.passwordInput.setText("advocate1");
      LoginTest.form(c).binding.primaryButton.performClick();
      LoginTest.next(AuthorizationActivity.class);
    }
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void anUnknownOrganisationShowsTheServersMessage() throws Exception {
    try (ActivityController<MultiTenantLoginActivity> c = lookUp("nowhere")) {
      c.pause();
      try (ActivityController<MultitenantProgamListActivity> list = LoginTest.next(MultitenantProgamListActivity.class)) {
        assertTrue(StandInServer.await(() -> list.get().isFinishing()));
      }
      c.resume();
      // the lookup's field shows the server's message
      assertTrue(frames(() -> "No program matches".equals(String.valueOf(lookup(c).binding.inputField.getError()))));
    }
  }
}
