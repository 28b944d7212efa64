/*
 * Routes lifecycle events from a LifecycleOwner to the held BottomNavigationManager: ON_RESUME,
 * ON_PAUSE and ON_DESTROY each map to one manager method, and any other event does nothing. When a
 * MethodCallsLogger is passed, each call runs only if the logger approves it.
 */
package com.weldatra.advodroid.bottomnav;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BottomNavigationManager_LifecycleAdapter implements GeneratedAdapter {
  public final BottomNavigationManager activity;

  public BottomNavigationManager_LifecycleAdapter(BottomNavigationManager activity) {
    this.activity = activity;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass has no handlers here, so it returns at once; the specific event is handled
    // when onAny is false.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger the call always runs; with one, the method name and call-type mask 1 must
      // be approved, so one method is not invoked twice for the same event.
      if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
        activity.onActivityResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
        activity.onActivityPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
        activity.onActivityDestroy();
      }
      return;
    }
  }
}
