package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName

/**
 * The preview the server builds for a submitted link: its address, title, description and image.
 */
class LinkPreviewResponse {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null
}
