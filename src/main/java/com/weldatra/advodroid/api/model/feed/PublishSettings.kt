/*
 * Parses three publish permissions from JSON, each false when its key is absent, and compares
 * instances by those three values.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName

class PublishSettings {
    @SerializedName(value = "is_translatable")
    var translatable = false

    @SerializedName(value = "is_commentable")
    var commentable = false

    @SerializedName(value = "is_shareable")
    var shareable = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || PublishSettings::class.java != other.javaClass) return false
        val that = other as PublishSettings
        // Two instances are equal only when all three flags match, and the order of the checks
        // does not affect the result.
        return if (commentable != that.commentable) false else if (translatable != that.translatable) false else shareable == that.shareable
    }
}
