/*
 * Declares a Room database that exposes three DAOs and can clear one type's cached list off the
 * calling thread.
 */
package com.weldatra.advodroid.cache

import androidx.room.RoomDatabase
import app.assistant2.BaseFeedDao
import app.cache2.AssistantMessageSyncer
import app.cache2.ButtonCache
import schedulers.IoScheduler
import io.reactivex.rxjava3.core.Completable

abstract class CacheApplicationDataBase : RoomDatabase() {

    abstract fun getPrimaryDao(): ButtonCache

    abstract fun getTypeCache(): AssistantMessageSyncer?

    abstract fun getJobDao(): BaseFeedDao

    /**
     * Runs clearList on the IO scheduler and returns at once. Nothing is cleared when getTypeCache
     * returns null.
     */
    fun scheduleInvalidateType(type: String) {
        Completable.fromAction {
            getTypeCache()?.clearList(type)
        }
            .subscribeOn(IoScheduler.io())
            .subscribe()
    }
}
