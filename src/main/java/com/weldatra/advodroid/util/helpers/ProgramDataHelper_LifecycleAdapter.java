/*
 * Forwards lifecycle events from a lifecycle owner to a ProgramDataHelper, calling its onDestroy
 * when the owner is destroyed and ignoring every other event.
 */
package com.weldatra.advodroid.util.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProgramDataHelper_LifecycleAdapter implements GeneratedAdapter {
    public final ProgramDataHelper mReceiver;

    public ProgramDataHelper_LifecycleAdapter(ProgramDataHelper programDataHelper) {
        this.mReceiver = programDataHelper;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatch makes a pass with onAny true and one with it false, and only the event-specific
        // pass does anything here.
        if (onAny) {
            return;
        }
        // A non-null logger must first approve the call; it rejects a name already recorded for
        // the same call type, so onDestroy runs at most once per dispatch.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
