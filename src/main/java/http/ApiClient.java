package http;

import com.android.volley.Response;

/**
 * Holds the callback type the API services deliver their parsed responses to.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * Receives the parsed response of a successful API call. It is a Volley response listener, so it can be
     * passed wherever the requests take one.
     *
     * @param <T> the response type
     */
    public interface ApiCallback<T> extends Response.Listener<T> {

        /** Receives the parsed response. */
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }
}
