package com.weldatra.advodroid.events

/**
 * Event carrying the identifier of the program whose assets were updated.
 */
class AssetsUpdatedEvent(var programIdentifier: String) {
}
