/*
 * Top-level Gson model for one sticker: its id and type, with details nested under attributes.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When attributes is null, the picker returns its result without extras.
 */
data class StickerModel(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("attributes")
        val attributes: StickerAttributesModel?
)
