/*
 * Chooses the single migration to run for a stored version code by testing thresholds in ascending
 * order, so the lowest threshold above the version wins, and versions at or above 40500 fall
 * through to the base migration.
 */
package com.weldatra.advodroid.upgrade;

import com.weldatra.advodroid.upgrade.migrations.BaseMigration;
import com.weldatra.advodroid.upgrade.migrations.Migration0_3800;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40300;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500;

class MigrationFactory {

    private MigrationFactory() {
    }

    /**
     * For example, version 40000 is not below 3800 but is below 40300, so Migration0_40300 is
     * returned and the later checks are never reached.
     */
    public static Migration get(int version) {
        if (version < 3800) {
            return new Migration0_3800();
        }

        if (version < 40300) {
            return new Migration0_40300();
        }

        if (version < 40500) {
            return new Migration0_40500();
        }

        return new BaseMigration();
    }
}
