package network;

import com.android.volley.VolleyError;

/**
 * A failed API call, as the error handlers receive it; its message says what failed.
 */
public class ApiError extends VolleyError {

    /** An API error with the message. */
    public ApiError(String message) {
        super(message);
    }
}
