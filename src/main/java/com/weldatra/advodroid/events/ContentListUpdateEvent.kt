package com.weldatra.advodroid.events

/**
 * Event posted to update the content list header: the subtitle [text] in [textColor] and the [iconResId] logo
 * (-1 leaves the color or the logo as they are).
 */
class ContentListUpdateEvent(val text: String?, val textColor: Int, val iconResId: Int)
