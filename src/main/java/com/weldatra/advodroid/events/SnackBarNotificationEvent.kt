/*
 * Holds one mutable text string and no other data.
 */
package com.weldatra.advodroid.events

class SnackBarNotificationEvent(var text: String)
