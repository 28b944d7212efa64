package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.ui.transition.LoginInputFragment;
import app.ui.transition.NotificationFragment;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.cgdb.android.googleplay.R;
import http.ApiClient;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's server-defined login flow, from LoginActivity's form to the stored session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** The program as ProgramListActivity receives it from AdminService. */
  static Program seededProgram() throws InterruptedException {
    Program[] program = new Program[1];
    try (ActivityController<ProgramListActivity> c = Robolectric.buildActivity(ProgramListActivity.class).create()) {
      c.get().mAdminService.getProgramsForApp("com.weldatra.cgdb.android.googleplay", "android",
          new ApiClient.ApiCallback<ProgramResponse>() {
            @Override
            public void onSuccess(ProgramResponse response) {
              program[0] = response.getPrograms().get(0);
            }
          }, null);
      assertTrue(StandInServer.await(() -> program[0] != null));
    }
    return program[0];
  }

  /** The program's login screen as AssetsLoadingActivity opens it, once its form shows. */
  static ActivityController<LoginActivity> loginScreen() throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
        LoginActivity.createDeepLinkIntent(app, seededProgram(), false)).setup();
    assertTrue(StandInServer.await(() -> form(c) != null));
    return c;
  }

  static LoginInputFragment form(ActivityController<LoginActivity> c) {
    Object f = c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
    return f instanceof LoginInputFragment && ((LoginInputFragment) f).binding != null ? (LoginInputFragment) f : null;
  }

  /** The activity the app started, once it has, brought up as the system does. */
  static <T extends Activity> ActivityController<T> next(Class<T> type) throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    assertTrue(type.getSimpleName(), StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup();
  }

  /** Opens the program's login form, types the email and password, and presses Done. */
  static ActivityController<LoginActivity> logIn(String email, String password) throws InterruptedException {
    ActivityController<LoginActivity> c = loginScreen();
    LoginInputFragment form = form(c);
    form.binding.emailInput.setText(email);
    form.binding.passwordInput.setText(password);
    form.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    return c;
  }

  @Test
  public void adaLogsInAndAuthorizationFollows() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginActivity> c = logIn("ada@weldatra.example", "advocate1")) {
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertTrue(SessionStore.isSignedIn());
      assertEquals("email", SessionStore.getLoginType());
    }
  }

  @Test
  public void aWrongPasswordShowsTheServersMessageOnTheForm() throws Exception {
    try (ActivityController<LoginActivity> c = logIn("ada@weldatra.example", "advocate2")) {
      assertTrue(StandInServer.await(() ->
          "The email or password is not right.".equals(form(c).loginViewModel.getErrorMessage())));
      assertFalse(SessionStore.isSignedIn());
    }
  }

  @Test
  public void aLockedAccountsLoginShowsTheLockedStep() throws Exception {
    try (ActivityController<LoginActivity> c = logIn("lou@weldatra.example", "advocate5")) {
      assertTrue(StandInServer.await(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.root_container) instanceof NotificationFragment));
      NotificationFragment step = (NotificationFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.root_container);
      assertEquals("locked", step.getFlow().getStage());
      assertEquals("Account locked", step.binding.valueText.getText().toString());
      assertFalse(SessionStore.isSignedIn());
    }
  }

  @Test
  public void theTypedPasswordShowsAsDotsUntilTheToggleShowsIt() throws Exception {
    try (ActivityController<LoginActivity> c = loginScreen()) {
      form(c).binding.passwordInput.setText("wrongpass");
      assertEquals("\u2022".repeat(9), form(c).binding.passwordInput.getLayout().getText().toString());
      ArrayList<View> toggle = new ArrayList<>();
      form(c).binding.getRoot().findViewsWithText(toggle, "Show password", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      toggle.get(0).performClick();
      assertEquals("wrongpass", form(c).binding.passwordInput.getLayout().getText().toString());
    }
  }

  @Test
  public void theSignUpPillOpensTheSignUpStepWhoseFieldsSayWhatTheyTake() throws Exception {
    try (ActivityController<LoginActivity> c = loginScreen()) {
      LoginInputFragment login = form(c);
      ArrayList<View> pill = new ArrayList<>();
      c.get().binding.contentLayout.findViewsWithText(pill, "Sign up", View.FIND_VIEWS_WITH_TEXT);
      pill.get(0).performClick();
      assertTrue(StandInServer.await(() -> form(c) != null && form(c) != login));
      assertEquals("register", form(c).getFlow().getStage());
      // the hints the fields draw, as a screen reader reads them
      assertEquals("Email", String.valueOf(form(c).binding.emailInput.createAccessibilityNodeInfo().getHintText()));
      assertEquals("Password", String.valueOf(form(c).binding.passwordInput.createAccessibilityNodeInfo().getHintText()));
    }
  }

  @Test
  public void signUpFromTheLoginForm() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<LoginActivity> c = loginScreen()) {
      LoginInputFragment login = form(c);
      login.binding.secondaryButton.performClick();
      assertTrue(StandInServer.await(() -> form(c) != null && form(c) != login));
      assertEquals("register", form(c).getFlow().getStage());
      form(c).binding.emailInput.setText("cy@weldatra.example");
      form(c).binding.passwordInput.setText("advocate3");
      form(c).binding.secondaryButton.performClick();
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertTrue(SessionStore.isSignedIn());
    }
  }
}
