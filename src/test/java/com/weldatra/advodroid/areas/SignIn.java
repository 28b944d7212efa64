package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import app.prefs.AppState;
import app.feature.SessionHelper;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Signs a seed user in the way LoginTask and AuthorizationManager do: program loaded, login, session, membership. */
final class SignIn {

  private SignIn() {}

  /** The app's singleton component, whose providers the app's injectors use. */
  static DaggerAppComponent.SingletonCImpl component() {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    return (DaggerAppComponent.SingletonCImpl) app.generatedComponent();
  }

  static void as(String email, String password) throws InterruptedException {
    as(email, password, "101", "101advocates");
  }

  /** Signs in to the program {@code programId}; {@code idSlug} is its id followed by its slug. */
  static void as(String email, String password, String programId, String idSlug) throws InterruptedException {
    DaggerAppComponent.SingletonCImpl c = component();
    AppState.INSTANCE.setProgramId(programId);
    AppState.INSTANCE.setProgramIdSlug(idSlug);
    AtomicReference<String> session = new AtomicReference<>();
    c.authRequestsProvider.get().submitSubmission(null, programId, email, password, true, "v1/authentications/login",
        r -> session.set(r.getData().getSessionId()), null);
    assertTrue("logged in", StandInServer.await(() -> session.get() != null));
    SessionStore.setSessionId(session.get());
    AtomicBoolean member = new AtomicBoolean();
    c.adminServiceProvider.get().getProgramMembership(SessionStore.getSessionId(), SessionStore.getProgramId(), r -> {
      SessionHelper.updateMembership(r.getCurrentProgramMemberShip());
      member.set(true);
    }, null);
    assertTrue("membership loaded", StandInServer.await(member::get));
  }
}
