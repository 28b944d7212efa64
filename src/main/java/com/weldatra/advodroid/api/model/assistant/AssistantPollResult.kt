/*
 * Holds one option of an assistant poll's result as parsed from JSON: the option text, the
 * percentage as a string, an optional icon and whether the option was selected.
 */
package com.weldatra.advodroid.api.model.assistant

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.PollButtonImage

class AssistantPollResult : BaseObservable() {
    @SerializedName("option_text")
    var questionText: String? = null

    @SerializedName("percent_result")
    var percentResult: String? = null

    @SerializedName("option_image")
    var pollIcon: PollButtonImage? = null

    @SerializedName("selected")
    var selected = false
}
