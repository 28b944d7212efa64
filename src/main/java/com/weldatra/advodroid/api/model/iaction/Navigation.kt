/*
 * Carries a Gson-mapped navigation target, with a url, a type string meant to match one of the
 * companion constants, and a title, any of which may be null.
 */
package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName

class Navigation(
    @JvmField
    @field:SerializedName("url")
    val url: String?,
    @JvmField
    @field:SerializedName("type")
    val type: String?,
    @JvmField
    @field:SerializedName("title")
    val title: String?
) {

    companion object {
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_INTERNAL = "internal"
        const val TYPE_EXTERNAL = "external"
        const val TYPE_AUTHORIZATION = "authorization"
    }
}
