/*
 * Holds a Gson-mapped action whose type string marks it as a navigation or a request, carrying the
 * matching payload and an action context that defaults to search.
 */
package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName
import org.apache.commons.lang3.StringUtils

class Action(@JvmField @field:SerializedName("type") val type: String?, @JvmField val navigation: Navigation?, @JvmField val request: Request?) {
    var actionContext: String = "search"

    /**
     * Both checks compare null-safely, so a null type makes them false.
     */
    val isNavigationAction: Boolean
        get() = StringUtils.equals(type, TYPE_NAVIGATION)

    val isRequest: Boolean
        get() = StringUtils.equals(type, TYPE_REQUEST)

    companion object {
        const val TYPE_REQUEST = "request"
        const val TYPE_NAVIGATION = "navigation"
    }
}
