package api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldatra.advodroid.WeldaTraApplication;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.feature.NetworkUtils;
import app.prefs.AppState;
import json.JsonUtils;
import network.RequestQueueManager;
import text.StringUtils;

/**
 * A Volley request to the API whose JSON answer is read with Gson into the response type. Without a response
 * type, or with {@code String}, the listener receives the body as text; with {@link NetworkResponse}, the raw
 * response. Every request sends the session ({@code Authorization: WeldaTraAuth sessionId="..."}) when it has
 * one, the locale ({@code X-SC-Locale}) and the install id ({@code X-SC-Unique-ID}). Built with
 * {@link GsonRequestBuilder}.
 *
 * @param <T> the response type
 */
public class GsonRequest<T> extends Request<T> {

    private final String body;
    private final Class<T> responseType;
    private final Gson gson;
    private final String sessionId;
    private final Response.Listener<T> listener;
    private final String requestTag;
    private boolean cacheEnabled = true;

    /**
     * @param url           the full URL, query included
     * @param body          the JSON body, or null
     * @param responseType  the class the answer is read into, or null for the body as text
     * @param gson          the Gson that reads the answer
     * @param sessionId     the session sent in the Authorization header, or null
     * @param listener      receives the parsed answer
     * @param errorListener receives the failure
     * @param method        the Volley method: 0 GET, 1 POST, 2 PUT, 3 DELETE
     * @param tag           the tag the request is queued (and cancelled) by
     */
    public GsonRequest(String url, String body, Class<T> responseType, Gson gson, String sessionId,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, int method, String tag) {
        super(method, url, errorListener);
        this.body = body;
        this.responseType = responseType;
        this.gson = gson != null ? gson : JsonUtils.getGson();
        this.sessionId = sessionId;
        this.listener = listener;
        this.requestTag = tag;
    }

    /** Cancels the request, if there is one, and drops its cached answer, see {@link #removeFromCache()}. */
    public static void removeFromCacheQuietly(GsonRequest<?> request) {
        if (request != null) {
            request.removeFromCache();
        }
    }

    /** Adds the request to the app's request queue; returns it. */
    public GsonRequest<T> send() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance())
                .add(this, requestTag != null ? requestTag : getUrl());
        return this;
    }

    /** Sends the request; its answer is cached, and served from the cache, only while caching is enabled. */
    public GsonRequest<T> sendWithCache() {
        setShouldCache(shouldCache() && cacheEnabled);
        return send();
    }

    /** Enables or disables the caching of the answer, see {@link #sendWithCache()}. */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /** Cancels the request, so its listeners are not called any more, and drops its cached answer. */
    public void removeFromCache() {
        cancel();
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).getRequestQueue().getCache()
                .remove(getCacheKey());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (StringUtils.isNotEmpty(sessionId)) {
            headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        }
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", AppState.getUniqueId());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body != null ? body.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            T result;
            if (responseType == NetworkResponse.class) {
                result = (T) response;
            } else {
                String json = new String(response.data == null ? new byte[0] : response.data,
                        Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                if (responseType == null || responseType == String.class) {
                    result = (T) json;
                } else {
                    result = gson.fromJson(json, responseType);
                    if (result instanceof Processable) {
                        ((Processable) result).process();
                    }
                }
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException | IllegalArgumentException e) {
            return Response.error(new ParseError(e));
        }
    }

    /** An answer with an error status becomes an {@link ApiErrorResponse} with the errors of its body. */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError.networkResponse != null && !(volleyError instanceof ApiErrorResponse)) {
            return new ApiErrorResponse(volleyError.networkResponse, getUrl());
        }
        return volleyError;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /**
     * Builds and sends a {@link GsonRequest}. The "headers" are the query parameters of the URL.
     *
     * @param <T> the response type
     */
    public static class GsonRequestBuilder<T> {
        private final String url;
        private final int method;
        private Map<String, String> headers;
        private String body;
        private Class<T> responseType;
        private String sessionId;
        private Response.Listener<T> listener;
        private Response.ErrorListener errorListener;
        private String tag;
        private com.android.volley.RetryPolicy retryPolicy;

        /**
         * @param url    the URL without query
         * @param method the Volley method: 0 GET, 1 POST, 2 PUT, 3 DELETE
         */
        public GsonRequestBuilder(String url, int method) {
            this.url = url;
            this.method = method;
        }

        /** The query parameters appended to the URL. */
        public GsonRequestBuilder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /** The JSON body. */
        public GsonRequestBuilder<T> setBody(String body) {
            this.body = body;
            return this;
        }

        /** The class the answer is read into. */
        public GsonRequestBuilder<T> setResponseType(Class<T> responseType) {
            this.responseType = responseType;
            return this;
        }

        /** The session sent in the Authorization header. */
        public GsonRequestBuilder<T> setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public GsonRequestBuilder<T> setListener(Response.Listener<T> listener) {
            this.listener = listener;
            return this;
        }

        public GsonRequestBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /** The tag the request is queued (and cancelled) by. */
        public GsonRequestBuilder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public GsonRequestBuilder<T> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** Builds the request and adds it to the app's request queue; returns it. */
        public GsonRequest<T> send() {
            GsonRequest<T> request = new GsonRequest<>(NetworkUtils.buildUrl(url, headers), body, responseType,
                    JsonUtils.getGson(), sessionId, listener, errorListener, method, tag);
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            }
            return request.send();
        }
    }
}
