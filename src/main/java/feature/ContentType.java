package feature;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Request method, header and intent flag helpers for API requests, web views and widget intents.
 */
public final class ContentType {

    private ContentType() {
    }

    /**
     * Returns the Volley {@link Request.Method} for an HTTP method name such as "GET" or "post";
     * {@link Request.Method#GET} for a missing or unknown name.
     */
    public static int parseMethod(String method) {
        if (method == null) {
            return Request.Method.GET;
        }
        switch (method.trim().toUpperCase(Locale.US)) {
            case "POST":
                return Request.Method.POST;
            case "PUT":
                return Request.Method.PUT;
            case "DELETE":
                return Request.Method.DELETE;
            case "HEAD":
                return Request.Method.HEAD;
            case "OPTIONS":
                return Request.Method.OPTIONS;
            case "TRACE":
                return Request.Method.TRACE;
            case "PATCH":
                return Request.Method.PATCH;
            default:
                return Request.Method.GET;
        }
    }

    /**
     * The flag that the platform requires on pending intents ({@link PendingIntent#FLAG_IMMUTABLE} from
     * Android 6.0 on), or null on older versions.
     */
    @Nullable
    public static Integer getFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_IMMUTABLE;
        }
        return null;
    }

    /**
     * The headers the app sends with the pages it loads in a web view: the locale, as on its API requests. The map
     * can take more headers.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;
        headers.put("X-SC-Locale", locale.toString());
        return headers;
    }
}
