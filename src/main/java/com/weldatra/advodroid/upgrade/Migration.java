package com.weldatra.advodroid.upgrade;

import android.content.Context;
import android.content.Intent;

import app.core.SessionStore;

import app.feature.NetworkUtils;

import pushprovider.PushMessagingService;

public interface Migration {
    default void updateDeviceToken(Context context) {
        // Force a re-update of the device token
        SessionStore.setDeviceToken(null);

        // Offline, the token stays null until something else registers it.
        if (NetworkUtils.isConnected()) {
            // The push provider's service hands the device token to the push receiver, which registers it again
            Intent guardedIntent = new Intent(context, PushMessagingService.class);
            context.startService(guardedIntent);
        }
    }

    /**
     * Receives a version number together with the context.
     */
    void migrate(Context context, int version);
    int getVersionCode();
}
