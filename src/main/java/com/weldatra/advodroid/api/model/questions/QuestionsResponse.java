package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The body sent when a question card is answered or dismissed: the program and the answer.
 */
public class QuestionsResponse {

    @SerializedName("program_id")
    private String programId;

    @SerializedName("response")
    private Response response;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
