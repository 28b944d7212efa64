/*
 * Defines Room schema migrations, each moving the database up by exactly one version using raw SQL
 * statements. Applied in sequence, they take a version 19 database to version 22. Each migration
 * only creates, drops or alters tables and does not copy data between them.
 */
package app.converters

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.SessionStore

class DatabaseMigrations {

    companion object {

        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create assistant_tlc table
                database.execSQL("CREATE TABLE `assistant_tlc` (`_id` TEXT PRIMARY KEY NOT NULL, `program_identifier` TEXT, `type` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `buttons` TEXT, `actionButton` TEXT, `channels` TEXT, `linkToAssistant` INTEGER)")

                // Drop and recreate pollButtonAsset table
                database.execSQL("DROP TABLE IF EXISTS `pollButtonAsset`")
                // Because the table is dropped first, any existing pollButtonAsset rows are
                // discarded, and the new table starts empty.
                database.execSQL("CREATE TABLE `pollButtonAsset` (`_id` TEXT PRIMARY KEY NOT NULL, `assetKey` TEXT NOT NULL, `url` TEXT, `type` TEXT, `size` INTEGER, `updatedAt` TEXT, `programIdentifier` TEXT)")
            }
        }

        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create featureFlags table
                database.execSQL("CREATE TABLE `featureFlags` (`primaryKey` TEXT PRIMARY KEY NOT NULL, `id` TEXT NOT NULL, `type` TEXT  NOT NULL, `programIdentifier` TEXT  NOT NULL, `key` TEXT, `value` TEXT, `programId` TEXT)")
            }
        }

        val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add programIdentifier column to solsaRel table
                database.execSQL("ALTER TABLE `solsaRel` ADD COLUMN `programIdentifier` TEXT DEFAULT '${SessionStore.programIdentifier()}'")
            }
        }
    }
}
