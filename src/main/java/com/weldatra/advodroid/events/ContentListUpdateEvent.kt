package com.weldatra.advodroid.events

/**
 * Event posted by a content list to update the subtitle of its screen's toolbar: the text, its colour and an icon
 * beside it (-1 for the default colour or no icon).
 */
class ContentListUpdateEvent(val text: String?, val textColor: Int, val iconResId: Int)
