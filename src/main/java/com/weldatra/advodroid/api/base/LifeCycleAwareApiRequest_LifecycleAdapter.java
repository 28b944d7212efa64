/*
 * Lifecycle adapter that calls LifeCycleAwareApiRequest.onActivityDestroyed on ON_DESTROY; with a
 * logger present, approveCall gates the call so a receiver reached through more than one adapter
 * runs it once.
 */
package com.weldatra.advodroid.api.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifeCycleAwareApiRequest_LifecycleAdapter implements GeneratedAdapter {
    public final LifeCycleAwareApiRequest mReceiver;

    public LifeCycleAwareApiRequest_LifecycleAdapter(LifeCycleAwareApiRequest receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Any-event dispatch is ignored because the receiver declares no ON_ANY handler.
        if(onAny) {
            return;
        }
        if(event == Lifecycle.Event.ON_DESTROY) {
            if(!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                this.mReceiver.onActivityDestroyed();
            }

        }
    }
}
