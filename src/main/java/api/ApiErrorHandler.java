package api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import errors.ErrorHandler;
import io.reactivex.rxjava3.core.SingleEmitter;
import logging.Logger;

/**
 * The error listener of the API requests. A failure goes to {@link #onError(VolleyError)}, which sorts it into
 * {@link #onNoConnection}, {@link #onTimeout} or {@link #handleApiError}; subclasses override the ones they
 * handle. An unauthorized (401) answer is broadcast to the open screens, which send the member to the login.
 */
public class ApiErrorHandler implements Response.ErrorListener {

    /** Volley's entry point: passes the failure to {@link #onError(VolleyError)}. */
    @Override
    public void onErrorResponse(VolleyError error) {
        onError(error);
    }

    /** Sorts the failure: no connection, timeout, or an error answer of the API. */
    public void onError(VolleyError error) {
        if (error instanceof NoConnectionError) {
            onNoConnection(new ApiErrorResponse(String.valueOf(error.getMessage()), ErrorHandler.NO_CONNECTION));
        } else if (error instanceof TimeoutError) {
            onTimeout(new ApiErrorResponse(String.valueOf(error.getMessage()), ErrorHandler.TIMEOUT));
        } else if (error instanceof ApiErrorResponse) {
            handleApiError((ApiErrorResponse) error);
        } else {
            int status = error.networkResponse != null ? error.networkResponse.statusCode : ErrorHandler.API_ERROR;
            handleApiError(new ApiErrorResponse(String.valueOf(error.getMessage()), status));
        }
    }

    /** An error answer of the API; logged, and broadcast when the member is unauthorized. */
    public void handleApiError(ApiErrorResponse errorResponse) {
        Logger.warn("API error %d for %s: %s", errorResponse.statusCode, errorResponse.url,
                errorResponse.getMessage());
        if (errorResponse.statusCode == 401) {
            Context context = WeldaTraApplication.getInstance();
            Intent intent = new Intent(context.getString(R.string.action_unauthorized_api_request));
            intent.putExtra("message", context.getString(R.string.member_unauthorized));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /** The request could not reach the server. */
    public void onNoConnection(ApiErrorResponse errorResponse) {
        Logger.warn("API request without connection: %s", errorResponse.getMessage());
    }

    /** The server did not answer in time. */
    public void onTimeout(ApiErrorResponse errorResponse) {
        Logger.warn("API request timed out: %s", errorResponse.getMessage());
    }

    /** A handler that hands the failure to the Rx emitter waiting for the answer, unless it was disposed. */
    public static ApiErrorHandler emittingTo(SingleEmitter<?> emitter) {
        return new ApiErrorHandler() {
            @Override
            public void onError(VolleyError error) {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }
        };
    }
}
