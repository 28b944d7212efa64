/*
 * Wraps a poll button image read from the "image" key; it is null if that key is absent.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollSelectedButtonImage : Serializable {
    @SerializedName("image")
    var pollButtonImage: PollButtonImage? = null
        private set
}
