/*
 * Models one sticker for Gson: id and type, the latter read from the JSON key label, carry
 * @Expose, while programId and attributes do not.
 */
package com.weldatra.advodroid.api.model.stickers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel

class Sticker() {
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("label")
    @Expose
    var type: String = ""

    var programId: String = ""
    var attributes: StickerAttributesModel? = null
}
