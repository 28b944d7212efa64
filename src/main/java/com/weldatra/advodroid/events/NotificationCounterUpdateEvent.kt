/*
 * Immutable holder for one integer count value and nothing else.
 */
package com.weldatra.advodroid.events

class NotificationCounterUpdateEvent(val count: Int)
