/*
 * Forwards lifecycle events to a ProfileEventsHandler: resume, pause and destroy each call the
 * matching handler method, and other events do nothing. When a MethodCallsLogger is present, each
 * call must first pass approveCall, which stops the same handler method running twice for one
 * event. With no logger, every matching event calls straight through.
 */
package com.weldatra.advodroid.events.handlers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProfileEventsHandler_LifecycleAdapter implements GeneratedAdapter {
    public final ProfileEventsHandler handler;

    public ProfileEventsHandler_LifecycleAdapter(ProfileEventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass is ignored, so only the pass for the specific event dispatches to the
        // handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                this.handler.onActivityResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                this.handler.onActivityPause();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onActivityDestroy", 1))) {
            this.handler.onActivityDestroy();
        }
    }
}
