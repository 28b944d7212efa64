/*
 * Holds the stickers parsed from "data" plus the "meta" object; callers can replace only the meta.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.feed.Meta
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

class StickersResponse {
    @SerializedName("data")
     var stickersList: List<StickerModel>? = null
        private set
    @SerializedName("meta")
    var meta: Meta? = null
}
