package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * A bucket of the device's media store shown by the media picker; {@link #ALL_ID} stands for all media.
 */
public class Album implements Parcelable {

    /** The id of the album that holds all media. */
    public static final String ALL_ID = String.valueOf(-1);

    public final String id;
    @Nullable
    public final Uri coverUri;
    public final String displayName;
    public final long count;

    public Album(String id, @Nullable Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    protected Album(Parcel in) {
        id = in.readString();
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        displayName = in.readString();
        count = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, flags);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
