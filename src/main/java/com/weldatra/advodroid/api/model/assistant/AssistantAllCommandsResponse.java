/*
 * Maps a response whose "data" array holds button models into a single list field.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

public class AssistantAllCommandsResponse {

    @SerializedName("data")
    public final List<ApiButtonModel> items = null;

}
