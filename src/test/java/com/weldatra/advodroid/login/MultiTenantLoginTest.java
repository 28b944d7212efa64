package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feature.EventThrottle;
import app.prefs.AppState;
import app.programlist.di.MultitenantProgramListAdapter;
import app.viewmodel.ProgramCardViewModel;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.areas.MenuTest;
import com.weldatra.advodroid.areas.SettingsFromMenu;
import com.weldatra.advodroid.areas.SwitchProgramTest;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import login.multitenant.MultitenantLoginFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A multi-tenant app: bootstrap, the discovery flow's organisation lookup, the organisation's programs, login;
 * switching between them.
 */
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

  /** The ids of the programs a list of MultitenantProgamListActivity shows, in order, once it shows them. */
  static List<String> shown(RecyclerView rows) throws InterruptedException {
    assertTrue(frames(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
    List<String> ids = new ArrayList<>();
    for (ProgramCardViewModel row : ((MultitenantProgramListAdapter) rows.getAdapter()).programs) ids.add(row.getProgram().getId());
    return ids;
  }

  /** Taps the row of the program in the list. */
  static void tap(RecyclerView rows, String programId) throws InterruptedException {
    int row = shown(rows).indexOf(programId);
    rows.scrollToPosition(row);
    assertTrue(frames(() -> rows.findViewHolderForAdapterPosition(row) != null));
    rows.findViewHolderForAdapterPosition(row).itemView.performClick();
  }

  /** The activity the app started, as LoginTest.next brings it up, the main looper run frame by frame until then. */
  static <T extends Activity> ActivityController<T> next(Class<T> type) throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertTrue(type.getSimpleName(), frames(() -> shadowOf(app).peekNextStartedActivity() != null));
    return LoginTest.next(type);
  }

  /** The program's login as the tapped row opens it: AssetsLoadingActivity, then Ada's email and password on its form. */
  static void logIn(String programId) throws InterruptedException {
    next(AssetsLoadingActivity.class);
    try (ActivityController<LoginActivity> c = next(LoginActivity.class)) {
      assertTrue(frames(() -> LoginTest.form(c) != null && !LoginTest.form(c).binding.hasPendingBindings()));
      assertEquals(programId, c.get().getProgramId());
      LoginTest.form(c).binding.emailInput.setText("ada@weldatra.example");
      LoginTest.form(c).binding.passwordInput.setText("advocate1");
      LoginTest.form(c).binding.primaryButton.performClick();
      next(AuthorizationActivity.class);
    }
  }

  /** From the bootstrap to Advocates' login: the organisation lookup, Advocates' row in its program list, Ada's login. */
  static void signInToAdvocates() throws InterruptedException {
    lookUp("weldatra").pause(); // behind the program list
    try (ActivityController<MultitenantProgamListActivity> list = LoginTest.next(MultitenantProgamListActivity.class)) {
      tap(list.get().binding.mFirstList, "101"); // WeldaTra Advocates, among the organisation's programs
    }
    logIn("101");
  }

  @Test
  public void organisationLookupThenProgramThenLoginReachMain() throws Exception {
    signInToAdvocates();
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Signed in to Advocates, Switch program lists it alone as signed in; Careers, under Other
   * programs, opens its login, then MainActivity shows its posts; Switch program then lists both, and Advocates
   * switches back without a login.
   */
  @Test
  public void secondProgramsLoginThenSwitchingBack() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    signInToAdvocates();
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    ActivityController<MainActivity> main = next(MainActivity.class);
    assertTrue("Advocates' feed", frames(() -> SwitchProgramTest.feedOf(main, "10", "20")));
    try (ActivityController<MultitenantProgamListActivity> list = Robolectric.buildActivity(
        MultitenantProgamListActivity.class, SettingsFromMenu.tap(main, R.string.switch_team_space)).setup()) {
      assertEquals(List.of("101"), shown(list.get().binding.mSecondList));
      assertEquals(List.of("102", "103"), shown(list.get().binding.mFirstList));
      tap(list.get().binding.mFirstList, "102");
    }
    logIn("102");
    main.close(); // the MainActivity the login starts clears the task
    try (ActivityController<MainActivity> careers = next(MainActivity.class)) {
      assertTrue("Careers' feed", frames(() -> SwitchProgramTest.feedOf(careers, "20", "10")));
      try (ActivityController<MultitenantProgamListActivity> list = Robolectric.buildActivity(
          MultitenantProgamListActivity.class, SettingsFromMenu.tap(careers, R.string.switch_team_space)).setup()) {
        assertEquals(List.of("102", "101"), shown(list.get().binding.mSecondList));
        assertEquals(List.of("103"), shown(list.get().binding.mFirstList));
        MenuTest.pastTheTapGuard(EventThrottle.eventThree);
        tap(list.get().binding.mSecondList, "101");
        assertTrue(list.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      }
      assertTrue("Advocates' feed again", frames(() -> SwitchProgramTest.feedOf(careers, "10", "20")));
      assertEquals("101", SessionStore.getProgramId());
      assertNull(shadowOf(app).getNextStartedActivity()); // no login, no program list again
    }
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
