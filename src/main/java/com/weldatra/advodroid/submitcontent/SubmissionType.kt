package com.weldatra.advodroid.submitcontent

/**
 * The kind of a post, as the API names it: [label] is the `content_type` of a feed item (and the name used in
 * analytics and in the upload job table), [type] is the `content_type` sent when the post is created.
 * A multi-image post is created as an `image` post with several images.
 */
enum class SubmissionType(val label: String, val type: String) {
    IMAGE("image", "image"),
    MULTIIMAGE("multi_image", "image"),
    VIDEO("video", "video"),
    LINK("link", "link"),
    NOTE("note", "note"),
    ARTICLE("article", "article"),
    UNKNOWN("unknown", "unknown");

    companion object {
        /** The type whose [label] is [label] (ignoring case), or [UNKNOWN]. */
        @JvmStatic
        fun fromLabel(label: String?): SubmissionType =
            values().firstOrNull { it.label.equals(label, ignoreCase = true) } ?: UNKNOWN
    }
}
