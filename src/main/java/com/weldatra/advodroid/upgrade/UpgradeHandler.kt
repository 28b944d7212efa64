/*
 * Brings stored data in line with the current app version at upgrade time. It reads the stored
 * version code, records the current one, and returns early when the stored code equals 40700 and
 * no old-format prefs exist. Old prefs force migration to restart from 0. If the stored bootstrap
 * JSON cannot be parsed, it shows a security-logout toast and wipes session data instead of
 * migrating. Otherwise it runs chained migrations on the IO dispatcher and blocks the caller until
 * they finish.
 */
package com.weldatra.advodroid.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import androidx.room.Room
import json.JsonUtils
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.BootStrapResponse
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.cgdb.android.googleplay.R
import submission.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.RequestQueueManager
import app.prefs.AppState
import schedulers.IoScheduler
import text.StringUtils
import app.core.LandingAssets
import app.core.SessionStore
import io.reactivex.rxjava3.core.Completable
import app.feature.FileUtils

object UpgradeHandler {
    private fun clearSQLiteDB(context: Context) {
        // Runs on the IO scheduler and subscribes with no handlers, so the caller returns before
        // the tables are cleared.
        Completable.fromAction {
            val db = Room.databaseBuilder(
                context,
                ApplicationDataBase::class.java,
                "room.db"
            ).fallbackToDestructiveMigration()
                .build()
            db.clearAllTables()
            db.close()
        }.subscribeOn(IoScheduler.io()).subscribe()
    }

    @SuppressLint("ApplySharedPref")
    private fun deleteAllSharedPrefs(context: Context) {

        // The shared_prefs directory sits beside the app's files directory.
        val directory = File(context.getFilesDir().parentFile.absolutePath + File.separator + "shared_prefs")
        val files = directory.listFiles()
        val prefsToClear = arrayOf(
            "SCSTATE",
            "SCBOOTLOADER",
            "APPSTATEMANGER"
        )
        for (file in files) {
            // Matches on the name without extension. The text before the first dot is the prefs
            // name, so "SCSTATE.xml" opens "SCSTATE"; commit writes synchronously.
            if (StringUtils.isOneOf(file.nameWithoutExtension, *prefsToClear)) {
                val name = file.name.substring(0, file.name.indexOf("."))
                context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
            }
        }
    }

    private fun forceMigration(context: Context): Boolean {
        val oldPrefs =
            context.getSharedPreferences(
                SessionStore.getPrefsName(""),
                Context.MODE_PRIVATE
            )
        // True when the prefs named by SessionStore.getPrefsName hold any entry.
        return (oldPrefs.all.isNotEmpty())
    }

    private fun notAbleToDecrypt(): Boolean {
        // Treated as unreadable when the JSON is missing, parses to null, or throws while parsing.
        val bootstrapJson = AppState.bootstrapJson
        if (bootstrapJson == null) return true
        return try {
            JsonUtils.fromJson(
                bootstrapJson,
                BootStrapResponse::class.java
            ) == null
        } catch (ex: Exception) {
            true
        }
    }

    private fun performFullLogoutSilently(context: Context) {
        // Pending requests are cancelled first, before prefs, cookies, the database and files are
        // cleared.
        RequestQueueManager.getInstance(context).cancelAll()

        deleteAllSharedPrefs(context)

        CookieManager.getInstance().removeAllCookies(null)
        clearSQLiteDB(context)
        LandingAssets.clearExternalFilesDir()
        WeldaTraApplication.getInstance().initConfig()
        FileUtils.cleanUp()
    }

    @JvmStatic
    fun upgrade(context: Context) {
        // The stored code is read before it is overwritten, so the old value drives migration.
        var versionCode = VersionRepository.getVersionCode(context)
        VersionRepository.updateVersionCode(context)

        val forceMigration = forceMigration(context)
        if (versionCode == 40700 && !forceMigration) return

        if (forceMigration) versionCode = 0

        if (notAbleToDecrypt()) {
            ToastUtils.showToast(R.string.error_security_logout)
            performFullLogoutSilently(context)
            return
        }

        runBlocking(Dispatchers.IO) {
            var migration: Migration
            // Each pass takes the migration for the current code, runs it with that code, and
            // advances to its versionCode. A migration that reports 0 ends the loop but still runs
            // once below. For example, if get(0) returns A with code 5 and get(5) returns B with
            // code 0, the calls are A.migrate(0) and then B.migrate(5).
            while (true) {
                migration = MigrationFactory.get(versionCode)
                if (migration.versionCode == 0) break

                migration.migrate(context, versionCode)
                versionCode = migration.versionCode
            }
            migration.migrate(context, versionCode)
        }
    }
}
