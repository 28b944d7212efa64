/*
 * Holds a sticker's descriptive fields, which Gson maps from the JSON keys named in each
 * annotation.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only thumbnail may be null; the picker reads identifier and the thumbnail URL for its result.
 */
data class StickerAttributesModel(
        @Expose
        @SerializedName("identifier")
        val identifier: String,
        @Expose
        @SerializedName("scope")
        val scope: String,
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("thumbnail")
        val thumbnail: StickerThumbnailModel?
 )
