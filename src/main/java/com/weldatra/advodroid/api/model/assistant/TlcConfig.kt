/*
 * Holds channel names, which may be null, plus an assistant-link flag that defaults to false.
 */
package com.weldatra.advodroid.api.model.assistant

data class TlcConfig(
    val channels: List<String>?,
    val linkToAssistant: Boolean = false
)
