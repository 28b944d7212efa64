/*
 * Holds the previous and new connectivity states and derives whether the change was a reconnect.
 */
package com.weldatra.advodroid.events

import network.ConnectivityState

class ConnectivityChangeEvent(
    val previousState: ConnectivityState,
    val newState: ConnectivityState) {

    /**
     * True only for DISCONNECTED to CONNECTED; CONNECTED to CONNECTED gives false.
     */
    val isReconnected: Boolean
        get() = (previousState == ConnectivityState.DISCONNECTED) && (newState == ConnectivityState.CONNECTED)
}
