package com.weldatra.advodroid.upgrade;

import android.content.Context;
import android.content.Intent;

import app.core.SessionStore;

import app.feature.NetworkUtils;

import feature.ImageUploadHelper;

public interface Migration {
    default void updateDeviceToken(Context context) {
        // Force a re-update of the device token
        SessionStore.setDeviceToken(null);

        if (!NetworkUtils.isConnected()) {
            Intent guardedIntent = new Intent();
            ImageUploadHelper.INSTANCE.enqueue(guardedIntent, context);
        }
    }

    void migrate(Context context, int version);
    int getVersionCode();
}
