package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName

/**
 * A server call an action asks for: the endpoint, its HTTP method and the body to send.
 */
class Request(
    @JvmField
    @field:SerializedName("endpoint")
    val endpoint: String?,
    @JvmField
    @field:SerializedName("method")
    val method: String?,
    @JvmField
    @field:SerializedName("payload")
    val payload: String?
)
