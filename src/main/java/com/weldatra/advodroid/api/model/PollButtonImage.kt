/*
 * Holds image data for a poll button as parsed by Gson; each field stays null if its key is
 * absent.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonImage : Serializable {
    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("alt_text")
    var altText: String? = null
        private set

    @SerializedName("asset_key")
    var assetKey: String? = null
        private set
}
