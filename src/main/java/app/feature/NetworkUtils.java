package app.feature;

import com.weldatra.advodroid.WeldaTraApplication;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.weldatra.cgdb.android.googleplay.R;

import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Connectivity checks, URL and URI helpers, and a few app-wide runtime facts (region, test run, activity
 * count).
 */
public final class NetworkUtils {

    private static final String DEEP_LINK_PREFS = "deep_link_prefs";
    private static final String KEY_DEEP_LINK = "install_deep_link";

    private static volatile boolean connected = true;
    private static volatile long externalLaunchAt;
    private static volatile long trackingStartedAt;

    private NetworkUtils() {
    }

    // ---- connectivity

    /**
     * Returns true if the device has a connected network. When offline, shows the "network offline" toast if
     * {@code showMessage} and finishes the activity if {@code finishActivity} and the context is an activity.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage, boolean finishActivity) {
        boolean available = refreshNetworkStatus(context);
        if (!available && context != null) {
            if (showMessage) {
                Toast.makeText(context, R.string.network_offline, Toast.LENGTH_SHORT).show();
            }
            Activity activity = getActivity(context);
            if (finishActivity && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        return available;
    }

    /** See {@link #isNetworkAvailable(Context, boolean, boolean)}. */
    public static boolean isConnected(Context context, boolean showMessage, boolean finishActivity) {
        return isNetworkAvailable(context, showMessage, finishActivity);
    }

    /** See {@link #isNetworkAvailable(Context, boolean, boolean)}. */
    public static boolean isOnline(Context context, boolean showMessage, boolean finishActivity) {
        return isNetworkAvailable(context, showMessage, finishActivity);
    }

    /** See {@link #isNetworkAvailable(Context, boolean, boolean)}. */
    public static boolean checkConnection(Context context, boolean showMessage, boolean finishActivity) {
        return isNetworkAvailable(context, showMessage, finishActivity);
    }

    /** Returns true if the device has a connected network. */
    public static boolean isConnected() {
        return refreshNetworkStatus(applicationContext());
    }

    /** Returns true if the device has a connected network. */
    public static boolean isOnline() {
        return isConnected();
    }

    /** Returns true if the device has a connected network, else shows the "network offline" toast. */
    public static boolean checkConnection() {
        return isNetworkAvailable(applicationContext(), true, false);
    }

    /** See {@link #checkConnection()}. */
    public static boolean checkConnected() {
        return checkConnection();
    }

    /** See {@link #checkConnection()}. */
    public static boolean checkNetwork() {
        return checkConnection();
    }

    /**
     * Reads the connectivity state again and remembers it; returns true if connected. Without a context the
     * last known state is returned.
     */
    public static boolean refreshNetworkStatus(Context context) {
        if (context == null) {
            return connected;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return connected;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        return connected;
    }

    /** Resolves the API host ahead of the first request, on a background thread. */
    public static void prefetch() {
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        final String host = Uri.parse(context.getString(R.string.server_base_url)).getHost();
        if (host == null || host.isEmpty()) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                InetAddress.getAllByName(host);
            } catch (Exception ignored) {
                // the first request resolves the host again and reports the failure
            }
        }, "dns-prefetch");
        thread.setDaemon(true);
        thread.start();
    }

    // ---- URLs

    /** Appends the parameters to the URL's query, encoded; the URL unchanged for no parameters. */
    public static String appendQueryParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    /** See {@link #appendQueryParams}. */
    public static String appendQueryParameters(String url, Map<String, String> params) {
        return appendQueryParams(url, params);
    }

    /** See {@link #appendQueryParams}. */
    public static String appendParams(String url, Map<String, String> params) {
        return appendQueryParams(url, params);
    }

    /** Builds the request URL from the base URL and the query parameters, see {@link #appendQueryParams}. */
    public static String buildUrl(String url, Map<String, String> params) {
        return appendQueryParams(url, params);
    }

    /** Builds a (deep link) URL from the URL and the query parameters, each encoded, see {@link #appendQueryParams}. */
    public static String buildUrlWithTypeParamsCorrectly(String url, Map<String, String> params) {
        return appendQueryParams(url, params);
    }

    /** Returns true if the value is a web URL. */
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** Parses the value as a URI; null if it is empty or malformed. */
    public static URI parseUri(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new URI(value.trim());
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Returns a content URI for the file, served by the app's FileProvider ({@code <package>.fileprovider}). */
    public static Uri getUriForFile(File file) {
        Context context = applicationContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** See {@link #getUriForFile}. */
    public static Uri getUri(File file) {
        return getUriForFile(file);
    }

    /** Shows the HTML text in the view, with clickable links. */
    public static void setHtmlText(TextView textView, String html) {
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps the install deep link; returns true if it is new, false if the same link was kept before.
     */
    public static boolean storeDeepLink(Context context, String deepLink) {
        if (context == null || deepLink == null || deepLink.isEmpty()) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEEP_LINK_PREFS, Context.MODE_PRIVATE);
        if (deepLink.equals(prefs.getString(KEY_DEEP_LINK, null))) {
            return false;
        }
        return prefs.edit().putString(KEY_DEEP_LINK, deepLink).commit();
    }

    // ---- activities

    /** Returns the activity that the context wraps, or null. */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** Returns the activity that shows the view, or null. */
    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /** Returns the number of activities in the app's current task. */
    public static int getActivityCount() {
        Context context = applicationContext();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return 0;
        }
        return tasks.get(0).getTaskInfo().numActivities;
    }

    /** Notes that the app hands over to an external activity (a picker or camera) now. */
    public static void markExternalLaunch() {
        externalLaunchAt = SystemClock.elapsedRealtime();
    }

    /** See {@link #markExternalLaunch()}. */
    public static void onExternalActivityStarted() {
        markExternalLaunch();
    }

    /** Starts timing the content being viewed. */
    public static void startTracking() {
        trackingStartedAt = SystemClock.elapsedRealtime();
    }

    /** Stops timing the content being viewed; returns the milliseconds since {@link #startTracking()}, 0 if not started. */
    public static long stopTracking() {
        long started = trackingStartedAt;
        trackingStartedAt = 0;
        return started == 0 ? 0 : SystemClock.elapsedRealtime() - started;
    }

    /** Returns the app's version name, "" if unknown. */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- runtime facts

    /** Returns true if the device's region is mainland China. */
    public static boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** Returns true if push goes through Baidu: in the China region, where Google push is not available. */
    public static boolean usesBaiduPush() {
        return isChinaRegion();
    }

    /** Returns true if the privacy policy must be accepted before login: in the China region. */
    public static boolean requiresPrivacyPolicy() {
        return isChinaRegion();
    }

    /** Returns true if settings offer a picker of policies instead of one link: in the China region. */
    public static boolean isPolicyPickerEnabled() {
        return isChinaRegion();
    }

    /** Returns true if the app runs under Robolectric tests. */
    public static boolean isRunningTests() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /** Returns true if the app sees scoped storage (Android 10 and later). */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The application context, or null before the application is created. */
    private static Context applicationContext() {
        return WeldaTraApplication.getInstance();
    }
}
