/*
 * Forwards lifecycle events from a lifecycle owner to a KeyboardObserver, calling its
 * onActivityDestroy when the owner is destroyed and ignoring every other event.
 */
package com.weldatra.advodroid.util.text;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class KeyboardObserver_LifecycleAdapter implements GeneratedAdapter {
    public final KeyboardObserver mReceiver;

    public KeyboardObserver_LifecycleAdapter(KeyboardObserver keyboardObserver) {
        this.mReceiver = keyboardObserver;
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
        // the same call type, so onActivityDestroy runs at most once per dispatch.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onActivityDestroy", 1))) {
            this.mReceiver.onActivityDestroy();
        }
    }
}
