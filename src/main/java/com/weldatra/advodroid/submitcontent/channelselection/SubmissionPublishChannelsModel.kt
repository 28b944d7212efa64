/*
 * Carries the selected channel ids between screens as a Parcelable. Equality, hashing and the
 * parcel form all depend only on that one list.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model holding data for channels selections.
 */
class SubmissionPublishChannelsModel(
    var channelIds: MutableList<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmissionPublishChannelsModel) return false

        // Lists compare element by element, in order.
        if (channelIds != other.channelIds) return false

        return true
    }

    /**
     * A null list hashes to 0.
     */
    override fun hashCode(): Int = channelIds?.hashCode() ?: 0
    override fun toString(): String {
        return "SubmissionPublishChannelsModel(selectedChannels=$channelIds)"
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // A null list is written as a null marker, which createStringArrayList reads back as null,
        // so null survives the round trip.
        out.writeStringList(channelIds)
    }

    /**
     * Parcelable requires a static field named CREATOR, and naming the companion CREATOR provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<SubmissionPublishChannelsModel> {
        override fun createFromParcel(parcel: Parcel): SubmissionPublishChannelsModel =
            SubmissionPublishChannelsModel(parcel.createStringArrayList())

        override fun newArray(i: Int): Array<SubmissionPublishChannelsModel?> {
            return arrayOfNulls(i)
        }
    }
}
