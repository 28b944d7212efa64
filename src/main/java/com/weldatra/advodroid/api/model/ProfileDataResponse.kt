/*
 * Unwraps a profile record from the response's "data" key, and callers can also set it.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import model.ProfileRecord

class ProfileDataResponse {
    @SerializedName("data")
    var data: ProfileRecord? = null
}
