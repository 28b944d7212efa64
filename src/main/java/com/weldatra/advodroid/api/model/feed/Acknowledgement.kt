/*
 * Holds the labels, acknowledgement time and action for a feed acknowledgement, filled by Gson
 * from JSON and passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep the same order: one int, then five strings, then the action as a JSON string or null. Gson
 * handles the action in both directions, so Action itself needs no Parcelable support.
 */
package com.weldatra.advodroid.api.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

class Acknowledgement() : Parcelable {

    @Expose
    @SerializedName("label")
    var label: String = ""

    @Expose
    @SerializedName("scroll_label")
    var scrollLabel: String = ""

    @Expose
    @SerializedName("acked_label")
    var ackedLabel: String? = null

    @Expose
    @SerializedName("action_required_label")
    var actionRequiredLabel: String = ""

    @Expose
    @SerializedName("acknowledged_at")
    var acknowledgedAt: String? = null

    @Expose
    @SerializedName("action")
    var action: Action? = null

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A presence marker is written first, followed by the fields; the action is carried as JSON
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(label)
        dest.writeString(scrollLabel)
        dest.writeString(ackedLabel)
        dest.writeString(actionRequiredLabel)
        dest.writeString(acknowledgedAt)
        // A null action writes a null string, which the reader turns back into a null action.
        dest.writeString(action?.let { Gson().toJson(it) })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Acknowledgement> =
            object : Parcelable.Creator<Acknowledgement> {
                override fun createFromParcel(source: Parcel): Acknowledgement {
                    // Reads and discards the leading int, and skipping this read would shift every
                    // later field by one slot.
                    source.readInt()
                    return Acknowledgement().apply {
                        // The non-null label fields fall back to an empty string when the parcel
                        // holds null.
                        label = source.readString() ?: ""
                        scrollLabel = source.readString() ?: ""
                        ackedLabel = source.readString()
                        actionRequiredLabel = source.readString() ?: ""
                        acknowledgedAt = source.readString()
                        // A non-null string is parsed back into an Action with a fresh Gson.
                        action = source.readString()?.let { Gson().fromJson(it, Action::class.java) }
                    }
                }

                override fun newArray(size: Int): Array<Acknowledgement?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
