/*
 * Carries two mutable refresh flags; refreshNeeded defaults to true unless the two-argument
 * constructor sets it.
 */
package com.weldatra.advodroid.events

/**
 * Event to notify feed from outside event
 */
class UpdateFeedEvent {

    var forceRefresh: Boolean

    var refreshNeeded = true


    constructor(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
    }

    constructor(forceRefresh: Boolean, refreshNeeded: Boolean) {
        this.forceRefresh = forceRefresh
        this.refreshNeeded = refreshNeeded
    }
}
