/*
 * Marker class with no fields, identified only by its type.
 */
package com.weldatra.advodroid.events

class LoginSuccessfulEvent
