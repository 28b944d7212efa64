package feature;

import android.app.PendingIntent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.util.Locale;

/**
 * Request method and intent flag helpers for API requests and widget intents.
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
}
