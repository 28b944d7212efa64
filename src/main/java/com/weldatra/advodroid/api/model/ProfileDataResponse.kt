package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import profile.ProfileRecord

class ProfileDataResponse {
    @SerializedName("data")
    var data: ProfileRecord? = null
}
