package feature;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.weldatra.cgdb.android.googleplay.R;

import callbacks.ResultCallback;
import logging.Logger;

/**
 * Prompts the user to install or update Google Play services (needed for push notifications) when they are
 * missing or disabled on the device.
 */
public final class PlayServicesHelper {

    /** Result: the user chose "not now". */
    public static final int RESULT_NOT_NOW = 1;
    /** Result: the user chose to install; the store page was opened. */
    public static final int RESULT_INSTALL = 2;
    /** Result: the prompt was shown. */
    public static final int RESULT_SHOWN = 3;

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private PlayServicesHelper() {
    }

    /**
     * Shows the install prompt if Google Play services are missing or disabled; reports
     * {@link #RESULT_SHOWN}, then {@link #RESULT_INSTALL} or {@link #RESULT_NOT_NOW} to the callback.
     */
    public static void show(Activity activity, @Nullable ResultCallback<Integer> callback,
                            String installText, String notNowText) {
        if (activity == null || activity.isFinishing() || isAvailable(activity)) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.play_services_missing)
                .setPositiveButton(installText, (dialog, which) -> {
                    openStorePage(activity);
                    notify(callback, RESULT_INSTALL);
                })
                .setNegativeButton(notNowText, (dialog, which) -> notify(callback, RESULT_NOT_NOW))
                .show();
        notify(callback, RESULT_SHOWN);
    }

    /** Prompts to install or re-enable Google Play services if they are not usable. */
    public static void checkUpdate(Activity activity) {
        if (activity == null) {
            return;
        }
        show(activity, null, activity.getString(R.string.install), activity.getString(R.string.not_now));
    }

    /** True when the Google Play services package is installed and enabled. */
    private static boolean isAvailable(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(PLAY_SERVICES_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PLAY_SERVICES_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }

    private static void notify(@Nullable ResultCallback<Integer> callback, int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
