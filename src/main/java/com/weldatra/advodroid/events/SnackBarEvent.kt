package com.weldatra.advodroid.events

class SnackBarEvent
/**
 * Sent when a snackbar needs to be displayed.
 *
 * @param messageId
 * @param iconId
 * @param actionTextId
 * @param colorId
 * @param durationMs
 * @param action
 */
(val messageId: Int,
 val iconId: Int,
 val actionTextId: Int,
 val colorId: Int,
 val durationMs: Int,
 val action: Runnable)
