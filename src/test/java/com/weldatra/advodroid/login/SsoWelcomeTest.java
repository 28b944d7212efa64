package com.weldatra.advodroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;
import androidx.test.core.app.ApplicationProvider;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The SSO web onboarding: WelcomeActivity as LoginActivity opens it, the web sign-in's session cookie, sc://exitview. */
@RunWith(RobolectricTestRunner.class)
public class SsoWelcomeTest {

  private String root;

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  /** The login screen's external-navigation button (an SSO step) opens the program's welcome page. */
  private ActivityController<WelcomeActivity> welcome() throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent intent;
    try (ActivityController<LoginActivity> c = LoginTest.loginScreen()) {
      root = c.get().program.getRootUrl();
      EventBus.getDefault().post(new ExternalNavigationEvent(root + "welcome"));
      intent = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
    ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    assertEquals(root + "welcome", shadowOf(c.get().webView).getLastLoadedUrl());
    return c;
  }

  @Test
  public void theWebSignInsSessionCookieSignsInAndOpensAuthorization() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<WelcomeActivity> c = welcome()) {
      // the web sign-in: the server starts a session and sets its cookie, then sends the page to the onboarding
      String[] session = new String[1];
      ((DaggerAppComponent.SingletonCImpl) WeldaTraApplication.getAppEntryPoint()).authRequestsProvider.get()
          .submitSubmission(null, "101", "ada@weldatra.example", "advocate1", true, "v1/authentications/login",
              r -> session[0] = r.getData().getSessionId(), null);
      assertTrue(StandInServer.await(() -> session[0] != null));
      CookieManager.getInstance().setCookie(root, "_session_id=" + session[0]);
      WebViewClient client = shadowOf(c.get().webView).getWebViewClient();
      client.shouldOverrideUrlLoading(c.get().webView, root + "onboarding");
      client.onPageStarted(c.get().webView, root + "onboarding", null);
      assertTrue(StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
      assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertEquals(session[0], SessionStore.getSessionId());
      assertEquals("sso", SessionStore.getLoginType());
    }
  }

  @Test
  public void exitViewClosesTheWebView() throws Exception {
    try (ActivityController<WelcomeActivity> c = welcome()) {
      shadowOf(c.get().webView).getWebViewClient().shouldOverrideUrlLoading(c.get().webView, "sc://exitview");
      assertTrue(c.get().isFinishing());
    }
  }
}
