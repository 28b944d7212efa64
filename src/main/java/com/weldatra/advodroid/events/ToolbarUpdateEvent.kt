package com.weldatra.advodroid.events

/**
 * Event captured to rebuild Toolbar items.
 */
class ToolbarUpdateEvent
