/*
 * Immutable pair of a tab name string and a counter value for it.
 */
package com.weldatra.advodroid.events

class BottomNavCounterUpdateEvent(val selectedTab: String, val counter: Int)
