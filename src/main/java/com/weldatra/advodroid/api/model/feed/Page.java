/*
 * Pagination details filled by Gson from a response: the JSON key "total_records" carries the item
 * count and "total" the page count, and any missing key leaves its int field at 0.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("number")
    private int number;

    @SerializedName("size")
    private int size;

    @SerializedName("total_records")
    private int totalItemCount;

    @SerializedName("total")
    private int totalpages;

    public int getNumber() {
        return number;
    }

    public int getSize() {
        return size;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public int getTotalpages() {
        return totalpages;
    }

    /**
     * The Integer argument is unboxed on assignment, so passing null throws NullPointerException;
     * setSize behaves the same.
     */
    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }
}
