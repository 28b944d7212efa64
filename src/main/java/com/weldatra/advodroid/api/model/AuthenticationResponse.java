package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a login, sign-up or password call: either the session that was opened, or the code of the
 * authentication flow step the user has to go through next.
 */
public class AuthenticationResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("data")
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The session opened by the call.
     */
    public static class Data {

        @SerializedName("session_id")
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }
}
