/*
 * Holds the title, description, icon and action shown for an empty assistant inbox, filled by Gson
 * from the exposed keys, and usable as a data-binding source.
 */
package com.weldatra.advodroid.api.model.assistant

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

class AssistantEmptyInboxAction : BaseObservable() {
    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    @Expose
    @SerializedName("action")
    var action: Action? = null
    var primaryKey: String = ""
    var programId: String? = null
}
