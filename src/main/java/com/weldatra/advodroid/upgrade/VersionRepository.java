/*
 * Keeps the app's version code in a private preferences file: reads fall back to 40700 when
 * nothing is stored, and every update writes that same constant rather than a passed-in value.
 */
package com.weldatra.advodroid.upgrade;

import android.content.Context;

class VersionRepository {

    private static final String NAME = "version_prefs";
    private static final String VERSION = "version";

    private VersionRepository() {
    }

    public static int getVersionCode(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getInt(VERSION, 40700);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * read right after this call already sees 40700.
     */
    public static void updateVersionCode(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putInt(VERSION, 40700).apply();
    }
}
