/*
 * Holds one mutable flag named enabled and no other data.
 */
package com.weldatra.advodroid.events

class SwitchProgramUpdateUIEvent(var enabled: Boolean)
