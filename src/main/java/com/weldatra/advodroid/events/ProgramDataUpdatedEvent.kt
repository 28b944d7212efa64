package com.weldatra.advodroid.events

/**
 * Program data has been updated
 */
class ProgramDataUpdatedEvent(val refreshed: Boolean)
