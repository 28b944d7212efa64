package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName
import tn.e_2

class Action(@JvmField @field:SerializedName("type") val type: String?, @JvmField val navigation: Navigation?, @JvmField val request: Request?) {
    var actionContext: String = "search"

    val isNavigationAction: Boolean
        get() = e_2.i(type, TYPE_NAVIGATION)

    val isRequest: Boolean
        get() = e_2.i(type, TYPE_REQUEST)

    companion object {
        const val TYPE_REQUEST = "request"
        const val TYPE_NAVIGATION = "navigation"
    }
}
