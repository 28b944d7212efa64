/*
 * Moves data from an older storage layout for stored versions up to 3800. migrate runs three steps
 * in a fixed order: it copies the old preferences into AppState and into a file named for the
 * program, then stores a placeholder bootstrap JSON if none is set, then copies landing images
 * into the directories LandingAssets reports. The later two steps read SessionStore and AppState
 * after the storage copy has run. Copy failures are swallowed, so a failed step leaves the old
 * data in place rather than stopping the upgrade.
 */
package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.upgrade.Migration;

import app.core.LandingAssets;

import app.core.SessionStore;

import app.feature.FileUtils;

import app.prefs.AppState;

import app.prefs.SecurePrefs;

import json.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import text.StringUtils;

/**
 * Migrate the following
 * - From the old SharedPreferences to AppState and the program's SharedPreferences
 * - At AppState, set bootstrap_json to a not null string
 * - Moves login/program landing assets to the new location
 */
public class Migration0_3800 implements Migration {

    /**
     * Keys read from the old preferences file; the first five map to AppState setters, and the
     * last is read as a string set.
     */
    private static final String KEY_PROGRAM_ID = "program_id";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_BOOTSTRAP_JSON = "bootstrap_json";
    private static final String KEY_PROGRAM_LOOKUP = "program_lookup";
    private static final String KEY_PROGRAM_RESPONSE = "program_response";
    private static final String KEY_EMAIL_LOOKUP = "program_email_lookup";
    private static final String KEY_PUSH_NOTIFICATIONS = "sc_notifications";

    /**
     * Image file names, which stay the same between the old and the new directories.
     */
    private static final String LANDING_BG_FILE_NAME = "login_landing_bg.png";
    private static final String LANDING_BG_BLURRED_IMAGE_FILE_NAME = "login_landing_blurred_bg.png";
    private static final String PROGRAM_LANDING_BG_FILE_NAME = "program_landing_bg.png";
    private static final String PROGRAM_LANDING_BG_BLURRED_FILE_NAME = "program_landing_blurred_bg.png";
    private static final String DIR_PROGRAM_ASSETS = "program_assets";
    private static final String DIR_LOGIN_ASSETS = "login_assets";

    @Override
    public void migrate(Context context, int version) {
        // Only versions up to this migration's code run it: 3800 migrates, 3801 returns at once.
        if (version > getVersionCode()) {
            return;
        }

        migratePersistedStorage(context);
        validateBootstrapJson(context);
        validateProgramAssets(context);
    }

    @Override
    public int getVersionCode() {
        return 3800;
    }

    private void migratePersistedStorage(Context context) {
        SharedPreferences oldSharedPrefs = context.getSharedPreferences(SessionStore
                .getPrefsName(""), Context.MODE_PRIVATE);

        String programId = SecurePrefs.getSecureString(KEY_PROGRAM_ID, oldSharedPrefs, "");
        String sessionId = SecurePrefs.getSecureString(KEY_SESSION_ID, oldSharedPrefs, "");

        String sharedPrefsName = SessionStore.getPrefsName(programId);

        // Nothing is copied or cleared unless both ids are non-blank, so an install that never
        // held a session keeps its old file untouched.
        if (StringUtils.isNotBlank(programId) && StringUtils.isNotBlank(sessionId)) {
            Logger.log("Found old shared preferences scheme, starting migration");

            AppState.setProgramId(programId);
            AppState.setBootstrapJson(SecurePrefs.getSecureString(KEY_BOOTSTRAP_JSON, oldSharedPrefs, ""));
            AppState.setProgramLookup(SecurePrefs.getSecureString(KEY_PROGRAM_LOOKUP, oldSharedPrefs, ""));
            AppState.setProgramResponse(SecurePrefs.getSecureString(KEY_PROGRAM_RESPONSE, oldSharedPrefs, ""));
            // Unlike the keys above, these two are read directly rather than through SecurePrefs,
            // and the notification set defaults to null when absent.
            AppState.setProgramEmailLookup(oldSharedPrefs.getString(KEY_EMAIL_LOOKUP, ""));
            AppState.setScNotifications(oldSharedPrefs.getStringSet(KEY_PUSH_NOTIFICATIONS, null));

            SharedPreferences newSharedPrefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = newSharedPrefs.edit();
            // Every entry is copied, including those already moved into AppState, and each value's
            // exact boxed class picks the typed put; a value of any other type is skipped.
            for (Map.Entry<String, ?> keyValue : oldSharedPrefs.getAll().entrySet()) {
                if (keyValue.getValue().getClass().equals(Boolean.class)) {
                    editor.putBoolean(keyValue.getKey(), (Boolean) keyValue.getValue());
                } else if (keyValue.getValue().getClass().equals(Float.class)) {
                    editor.putFloat(keyValue.getKey(), (Float) keyValue.getValue());
                } else if (keyValue.getValue().getClass().equals(Integer.class)) {
                    editor.putInt(keyValue.getKey(), (Integer) keyValue.getValue());
                } else if (keyValue.getValue().getClass().equals(Long.class)) {
                    editor.putLong(keyValue.getKey(), (Long) keyValue.getValue());
                } else if (keyValue.getValue().getClass().equals(String.class)) {
                    editor.putString(keyValue.getKey(), (String) keyValue.getValue());
                } else if (keyValue.getValue() instanceof Set) {
                    //noinspection unchecked
                    editor.putStringSet(keyValue.getKey(), (Set<String>) keyValue.getValue());
                }
            }

            // The old file is cleared only after getAll has been read and the copy queued;
            // clearing first would leave nothing to copy.
            editor.apply();

            // Clear old shared prefs
            SharedPreferences.Editor oldPrefsEditor = oldSharedPrefs.edit();
            oldPrefsEditor.clear();
            oldPrefsEditor.apply();
        }

        // Logged whether or not the old scheme was found.
        Logger.log("Finished migration");
    }

    /**
     * Migrate the following
     * - program landing bg and blurred pics
     * - login bg and blurred pics
     *
     * @param context android context
     */
    private void validateProgramAssets(Context context) {
        // Runs only when a program id is set and at least one program landing image is missing
        // from the new location; the login images are copied under that same condition.
        String programId = SessionStore.getProgramId();
        String programSlug = SessionStore.getProgramSlug();
        if (
                StringUtils.isNotEmpty(programId)
                        && (LandingAssets.getProgramLandingBackground(context, programSlug) == null
                        || LandingAssets.getProgramBlurredBackground(context, programSlug) == null)
        ) {

            // Old images live under the app's external files directory, in one subfolder for
            // program assets and another for login assets.
            File oldDirectory = new File(
                    context.getExternalFilesDir(null) + File.separator + DIR_PROGRAM_ASSETS
            );

            File programBgImage = new File(oldDirectory, File.separator + PROGRAM_LANDING_BG_FILE_NAME);
            if (programBgImage.exists()) {
                File newBackground = new File(
                        LandingAssets.getProgramAssetsDir(context, programSlug)
                                + File.separator + PROGRAM_LANDING_BG_FILE_NAME);

                // Destination folders are created before copying; an IOException from the copy is
                // ignored, so that image simply stays missing.
                if (!newBackground.getParentFile().exists()) {
                    newBackground.getParentFile().mkdirs();
                }

                try {
                    FileUtils.copy(programBgImage, newBackground);
                } catch (IOException e) { /* Ignored */ }
            }

            File programBgBlurredImage = new File(oldDirectory, File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);
            if (programBgBlurredImage.exists()) {
                File newBackground = new File(
                        LandingAssets.getProgramAssetsDir(context, programSlug)
                                + File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);

                if (!newBackground.getParentFile().exists()) {
                    newBackground.getParentFile().mkdirs();
                }

                try {
                    FileUtils.copy(programBgBlurredImage, newBackground);
                    // The whole old program directory is removed only after the blurred copy
                    // succeeds; if either call throws, the old files stay.
                    FileUtils.delete(oldDirectory);
                } catch (IOException e) { /* Ignored */ }
            }

            // The same variable is reused for the login assets folder, whose new location is also
            // keyed by the program slug.
            oldDirectory = new File(
                    context.getExternalFilesDir(null) + File.separator + DIR_LOGIN_ASSETS
            );

            File bgImage = new File(oldDirectory, File.separator + LANDING_BG_FILE_NAME);
            if (bgImage.exists()) {
                File newBackground = new File(
                        LandingAssets.getLoginAssetsDir(context, programSlug)
                                + File.separator + LANDING_BG_FILE_NAME);

                if (!newBackground.getParentFile().exists()) {
                    newBackground.getParentFile().mkdirs();
                }

                try {
                    FileUtils.copy(bgImage, newBackground);
                } catch (IOException e) { /* Ignored */ }
            }

            bgImage = new File(oldDirectory, File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);
            if (bgImage.exists()) {
                File newBackground = new File(
                        LandingAssets.getLoginAssetsDir(context, programSlug)
                                + File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);

                try {
                    FileUtils.copy(bgImage, newBackground);
                    // As above, the old login folder is deleted only after the blurred copy
                    // completes without an exception.
                    FileUtils.delete(oldDirectory);
                } catch (IOException e) { /* Ignored */ }
            }
        }
    }

    /**
     * Ensures a program that is set always has a non-empty bootstrap JSON by storing a serialized
     * BootStrapResponse built from false and an empty string.
     */
    private void validateBootstrapJson(Context context) {
        if (StringUtils.isNotEmpty(SessionStore.getProgramId())
                && StringUtils.isEmpty(AppState.getBootstrapJson())) {
            BootStrapResponse bootStrapResponse = new BootStrapResponse(false, "");
            AppState.setBootstrapJson(JsonUtils.toJson(bootStrapResponse));
        }
    }
}
