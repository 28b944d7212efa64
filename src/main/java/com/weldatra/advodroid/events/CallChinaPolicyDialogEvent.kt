/*
 * Marker class with no fields; an instance carries meaning by its type alone.
 */
package com.weldatra.advodroid.events

class CallChinaPolicyDialogEvent
