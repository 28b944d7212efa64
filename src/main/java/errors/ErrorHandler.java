package errors;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;

import api.ApiErrorResponse;
import callbacks.Consumer;
import logging.Logger;

/**
 * Turns a failure of a data load into an {@link ApiErrorResponse} for the screen to show: a forbidden (403) answer
 * keeps its HTTP status, any other error answer of the API becomes {@link #API_ERROR} with the server's errors (the
 * screens show their title), a failure without an answer gets {@link #NO_CONNECTION} or {@link #TIMEOUT}, any other
 * failure {@link #API_ERROR}.
 */
public class ErrorHandler {

    /** The status code of a request that could not reach the server. */
    public static final int NO_CONNECTION = 1000;
    /** The status code of a request the server did not answer in time. */
    public static final int TIMEOUT = 1001;
    /** The status code of any other failure. */
    public static final int API_ERROR = 1002;

    public ErrorHandler() {
    }

    /** Passes the API error to the consumer. */
    public void handle(ApiErrorResponse error, Consumer<ApiErrorResponse> consumer) {
        consumer.accept(error);
    }

    /** Passes the failure, as an API error, to the consumer. */
    public void handle(Throwable error, Consumer<ApiErrorResponse> consumer) {
        handleError(error, consumer);
    }

    /** Passes the failure, as an API error, to the consumer. */
    public void handleError(Throwable error, Consumer<ApiErrorResponse> consumer) {
        Logger.warn("Load failed: %s", String.valueOf(error));
        consumer.accept(toApiErrorResponse(error));
    }

    private static ApiErrorResponse toApiErrorResponse(Throwable error) {
        if (error instanceof ApiErrorResponse) {
            ApiErrorResponse answer = (ApiErrorResponse) error;
            if (answer.statusCode < 400 || answer.statusCode == 403) {
                return answer;
            }
            // an error answer other than forbidden (which the screens retry) is an API error with the server's errors
            ApiErrorResponse apiError = new ApiErrorResponse(answer.getMessage(), API_ERROR);
            apiError.url = answer.url;
            apiError.getErrors().addAll(answer.getErrors());
            return apiError;
        }
        String message = String.valueOf(error.getMessage());
        if (error instanceof TimeoutError || error instanceof SocketTimeoutException) {
            return new ApiErrorResponse(message, TIMEOUT);
        }
        if (error instanceof NoConnectionError || error instanceof IOException) {
            return new ApiErrorResponse(message, NO_CONNECTION);
        }
        if (error instanceof VolleyError && ((VolleyError) error).networkResponse != null) {
            return new ApiErrorResponse(message, ((VolleyError) error).networkResponse.statusCode);
        }
        return new ApiErrorResponse(message, API_ERROR);
    }
}
