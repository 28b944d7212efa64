/*
 * Holds an asset entry that Gson fills from the JSON keys named below, and it is Serializable so
 * it can be passed whole between components.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AssetButton : Serializable {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("asset_key")
    var assetKey = ""

    @SerializedName("type")
    var type: String? = null

    @SerializedName("size")
    var size: Int? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null
    var programIdentifier: String? = null
    var primaryKey: String = ""
}
