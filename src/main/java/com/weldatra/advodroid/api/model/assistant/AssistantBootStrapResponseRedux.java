/*
 * Outer envelope whose "data" object is decoded into the bootstrap payload; data stays null when
 * the key is missing.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapResponseRedux {
    @Expose
    @SerializedName("data")
    public AssistantBootStrapRedux data;
}
