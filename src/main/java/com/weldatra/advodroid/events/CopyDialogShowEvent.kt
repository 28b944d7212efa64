/*
 * Immutable holder for one text string, the only data this event carries.
 */
package com.weldatra.advodroid.events

class CopyDialogShowEvent(val text: String)
