package com.weldatra.advodroid.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

import text.StringUtils;

public class FeedFilter extends BaseObservable implements Parcelable {

    private static final String PARAM_PAGINATION = "older_than_id";
    private static final String KEY_FILTER_TYPE = "filter_type";
    private static final int MAX_COUNT_TO_DISPLAY = 99;

    public final String label;
    public final String pagination;
    public final HashMap<String, String> params;
    @SerializedName("unviewed_count")
    public int unviewedCount;
    @SerializedName("reset_count_endpoint")
    public final String resetCountEndpoint;
    @SerializedName("reset_count_method")
    public final String resetCountMethod;

    public FeedFilter(String label, String pagination, int unviewedCount, String resetCountEndpoint, String resetCountMethod, HashMap<String, String> params) {
        this.label = label;
        this.pagination = pagination;
        this.params = params;
        this.unviewedCount = unviewedCount;
        this.resetCountEndpoint = resetCountEndpoint;
        this.resetCountMethod = resetCountMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedFilter)) return false;
        FeedFilter that = (FeedFilter) o;
        return StringUtils.isEqual(label, that.label) &&
                StringUtils.isEqual(pagination, that.pagination) &&
                Objects.equals(params, that.params);
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        if (params != null && params.containsKey(KEY_FILTER_TYPE))
            return params.get(KEY_FILTER_TYPE);
        else
            return null;
    }

    public String getUnviewedCountString() {
        return unviewedCount > MAX_COUNT_TO_DISPLAY ? "99+" : String.valueOf(unviewedCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, pagination, params);
    }

    public boolean isPaginationSupported() {
        return StringUtils.isEqual(PARAM_PAGINATION, pagination);
    }

    public void resetCounter() {
        unviewedCount = 0;
        // generated data-binding property id
        notifyPropertyChanged(186);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(label);
        out.writeString(pagination);
        out.writeSerializable(params);
        out.writeInt(unviewedCount);
        out.writeString(resetCountEndpoint);
        out.writeString(resetCountMethod);
    }

    public static final Parcelable.Creator<FeedFilter> CREATOR = new Parcelable.Creator<FeedFilter>() {
        @Override
        public FeedFilter createFromParcel(Parcel in) {
            return new FeedFilter(in);
        }

        @Override
        public FeedFilter[] newArray(int size) {
            return new FeedFilter[size];
        }
    };

    public FeedFilter(Parcel in) {
        label = in.readString();
        pagination = in.readString();
        params = (HashMap<String, String>) in.readSerializable();
        unviewedCount = in.readInt();
        resetCountEndpoint = in.readString();
        resetCountMethod = in.readString();
    }
}
