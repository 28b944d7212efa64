/*
 * Holds one feed item update as JSON text, tagged with its content event type and whether it came
 * from cache.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.AppConstants

class UpdateFeedItemEvent(updatEventType: AppConstants.ContentEvent, feedItemJson: String, fromCache: Boolean) {

    var updateType: AppConstants.ContentEvent

    var fromCache: Boolean

    var feedItemJson: String

    /**
     * Copies the constructor arguments into the mutable properties, with updatEventType becoming
     * updateType.
     */
    init {
        this.updateType = updatEventType
        this.fromCache = fromCache
        this.feedItemJson = feedItemJson
    }
}
