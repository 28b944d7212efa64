/*
 * Holds the feature flag list that Gson parses from the response's "data" key.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.model.FeatureFlag

class FeatureFlagsResponse {
    @SerializedName("data")
    var data: List<FeatureFlag>? = null
}
