/*
 * Passes lifecycle events from a LifecycleOwner to a ResetPasswordManager. A resume event becomes
 * onActivityResumed and a pause event becomes onActivityPaused, and every other event is dropped.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ResetPasswordManager_LifecycleAdapter implements GeneratedAdapter {
  public final ResetPasswordManager resetPasswordManager;

  public ResetPasswordManager_LifecycleAdapter(ResetPasswordManager resetPasswordManager) {
    this.resetPasswordManager = resetPasswordManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean _ignored_,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When this flag is set, no method is called and the logger is never consulted.
    if (_ignored_) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // A logger, when given, decides whether the named call goes ahead; with no logger the call
      // always runs.
      if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
        resetPasswordManager.onActivityResumed();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
        resetPasswordManager.onActivityPaused();
      }
      return;
    }
  }
}
