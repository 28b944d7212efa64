/*
 * Gson fills the "data" asset button array here; callers can only read it.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonAssetResponse : Serializable {
    @SerializedName("data")
    var data: ArrayList<AssetButton>? = null
        private set
}
