/*
 * Default migration: it ignores the version argument, only calls updateDeviceToken inherited from
 * Migration, and reports version code 0.
 */
package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;

import com.weldatra.advodroid.upgrade.Migration;

public class BaseMigration implements Migration {

    public static final int VERSION_CODE = 0;

    @Override
    public void migrate(Context context, int version) {
        updateDeviceToken(context);
    }

    @Override
    public int getVersionCode() {
        return VERSION_CODE;
    }
}
