/*
 * Routes process lifecycle events to the matching observer method of WeldaTraApplication, one
 * method per event, with an optional logger deciding whether each call runs.
 */
package com.weldatra.advodroid;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WeldaTraApplication_LifecycleAdapter implements GeneratedAdapter {
    public final WeldaTraApplication receiver;

    public WeldaTraApplication_LifecycleAdapter(WeldaTraApplication receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, and each event also arrives in a separate call with
        // onAny false, so the ON_ANY pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always runs; with one, approveCall lets it stop the same
            // method from running twice for one event.
            if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                receiver.onActivityResumed();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
                receiver.onActivityPaused();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                receiver.onActivityDestroyed();
            }
            return;
        }
    }
}
