/*
 * Forwards only ON_DESTROY to SnackBarEventsHandler.onActivityDestroy. The ON_ANY pass returns
 * early, and a non-null MethodCallsLogger must approve the call before it runs. Every other
 * lifecycle event is dropped.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SnackBarEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final SnackBarEventsHandler handler;

    public SnackBarEventsHandler_LifecycleAdapter(SnackBarEventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onActivityDestroy", 1))) {
            this.handler.onActivityDestroy();
        }
    }
}
