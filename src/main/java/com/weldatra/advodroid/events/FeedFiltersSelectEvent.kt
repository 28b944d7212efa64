/*
 * Immutable holder for a single filter type string, nothing else.
 */
package com.weldatra.advodroid.events

class FeedFiltersSelectEvent(val filterType: String)
