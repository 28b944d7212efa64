package com.weldatra.advodroid.events

/**
 * Empty event posted when there is no network
 */
class NoNetworkEvent
