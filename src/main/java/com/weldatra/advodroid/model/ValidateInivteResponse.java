/*
 * Holds the result of validating an invite. The fields are named after their JSON keys, program_id
 * and result.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

public class ValidateInivteResponse {

    private String program_id;
    private String result;

    @SerializedName("program_id")
    public String getProgramId() {
        return program_id;
    }

    @SerializedName("result")
    public String getResult() {
        return result;
    }
}
