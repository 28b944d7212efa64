/*
 * For stored versions up to 40300, clears the stored bootstrap JSON and sets the application's
 * foreground flag, then copies the two login color strings from the empty-id preferences file into
 * SCSTATE_SCRATCH and clears the old file.
 */
package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.upgrade.Migration;

import app.core.SessionStore;

import app.prefs.AppState;

/**
 * Migrate the following
 * - Clears the bootstrap json so it is loaded again
 * - Login colors from the old SharedPreferences to SCSTATE_SCRATCH SharedPreferences
 */
public class Migration0_40300 implements Migration {

    @Override
    public void migrate(Context context, int version) {
        // Version 40300 still migrates; any higher value returns without changes.
        if (version > getVersionCode()) {
            return;
        }

        reInitBootstrap(context);
        migratePersistedStorage(context);
    }

    @Override
    public int getVersionCode() {
        return 40300;
    }

    private void migratePersistedStorage(Context context) {
        SharedPreferences oldSharedPrefs = context.getSharedPreferences(SessionStore
                .getPrefsName(""), Context.MODE_PRIVATE);

        // Missing colors default to empty strings, which are still written and replace any value
        // already held in SCSTATE_SCRATCH.
        String primaryColor = oldSharedPrefs.getString("login_primary_color", "");
        String secondaryColor = oldSharedPrefs.getString("login_secondary_color", "");

        SharedPreferences sharedPreferences = context.getSharedPreferences("SCSTATE_SCRATCH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("login_primary_color", primaryColor);
        editor.putString("login_secondary_color", secondaryColor);
        editor.apply();

        // The whole old file is cleared, not just the two color keys.
        SharedPreferences.Editor oldPrefsEditor = oldSharedPrefs.edit();
        oldPrefsEditor.clear();
        oldPrefsEditor.apply();
    }

    private void reInitBootstrap(Context context) {
        AppState.setBootstrapJson(null);
        WeldaTraApplication.getInstance().isInForeground = true;
    }
}
