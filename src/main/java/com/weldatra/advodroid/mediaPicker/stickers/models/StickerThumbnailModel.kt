/*
 * Holds the thumbnail URL that the picker returns as the chosen sticker's URL extra.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickerThumbnailModel(
        @Expose
        @SerializedName("url")
        val url: String
)
