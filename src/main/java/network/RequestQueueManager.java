package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley request queue, which every API request is sent through.
 */
public final class RequestQueueManager {

    private static RequestQueueManager instance;

    private final RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /** Returns the queue, creating it on first use with the application context of the given context. */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    /** Tags the request, so it can be cancelled by its tag, and adds it to the queue. */
    public <T> Request<T> add(Request<T> request, Object tag) {
        request.setTag(tag);
        return requestQueue.add(request);
    }

    /** Cancels the queued and running requests with the tag. */
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /** Cancels every queued and running request. */
    public void cancelAll() {
        requestQueue.cancelAll(request -> true);
    }

    /** The Volley queue itself, with its response cache. */
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
