/*
 * Immutable holder of one flag recording whether the scroll went down.
 */
package com.weldatra.advodroid.events

class FeedScrollEvent(val scrollDown: Boolean)
