package api;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

/**
 * A failed API call: the HTTP status (or one of the {@link errors.ErrorHandler} codes), the URL and the errors of
 * the server's error body, {@code {"errors": [{"code", "title", "lookup_code", "details": [{"error",
 * "question_id"}]}]}}.
 */
public class ApiErrorResponse extends VolleyError {

    /** The HTTP status code, or an {@link errors.ErrorHandler} code for failures without a response. */
    public int statusCode;

    /** The URL of the failed request. */
    public String url;

    private List<ApiError> errors = new ArrayList<>();

    /** An error with the message and status code. */
    public ApiErrorResponse(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    /** The error of the response of the request to the URL, with the errors of its JSON body. */
    ApiErrorResponse(NetworkResponse response, String url) {
        super(response);
        this.statusCode = response.statusCode;
        this.url = url;
        if (response.data != null && response.data.length > 0) {
            String body = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject() && ((JsonObject) json).has("errors")) {
                    List<ApiError> parsed = JsonUtils.getGson().fromJson(((JsonObject) json).get("errors"),
                            new TypeToken<List<ApiError>>() { }.getType());
                    if (parsed != null) {
                        errors = parsed;
                    }
                }
            } catch (RuntimeException e) {
                // The body is no JSON error: only the status is known
            }
        }
    }

    /** The errors the server sent, first the main one. */
    public List<ApiError> getErrors() {
        return errors;
    }

    /** Whether the server sent errors. */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    /** The title of the first error, else the message it was created with, else the status code. */
    @Override
    public String getMessage() {
        if (hasErrors() && errors.get(0).getTitle() != null) {
            return errors.get(0).getTitle();
        }
        String message = super.getMessage();
        return message != null ? message : "HTTP " + statusCode;
    }

    /** One error of the server's error body. */
    public static class ApiError {
        @SerializedName("code")
        private String code;
        @SerializedName("title")
        private String title;
        @SerializedName("lookup_code")
        private String lookupCode;
        @SerializedName("details")
        private List<ErrorDetail> details;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        /** The code the login flows look the error up by. */
        public String getLookupCode() {
            return lookupCode;
        }

        public List<ErrorDetail> getDetails() {
            return details;
        }
    }

    /** A detail of an error, e.g. the error of one answered question. */
    public static class ErrorDetail {
        @SerializedName("error")
        private String error;
        @SerializedName("question_id")
        private String questionId;

        public String getError() {
            return error;
        }

        public String getQuestionId() {
            return questionId;
        }
    }
}
