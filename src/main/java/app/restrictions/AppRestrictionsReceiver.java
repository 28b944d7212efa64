package app.restrictions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.weldatra.cgdb.android.googleplay.R;

import app.feature.SessionHelper;
import app.prefs.AppState;
import submission.ToastUtils;
import text.StringUtils;

/**
 * Checks the managed app restrictions that the device management hands in: the restriction
 * {@code validation_token} (see res/xml/app_restrictions.xml) must equal the bootstrap's
 * {@code mobile_app.validation_token}. When the bootstrap sets a token and the restrictions do not match it, the
 * session is cleared and the app closed. Activities register this receiver while started, so a change of the
 * restrictions ({@link Intent#ACTION_APPLICATION_RESTRICTIONS_CHANGED}) is checked at once.
 */
public class AppRestrictionsReceiver extends BroadcastReceiver {

    /** Key of the validation token in the app restrictions. */
    public static final String KEY_VALIDATION_TOKEN = "validation_token";

    private boolean registered;

    /** Returns true if the app restrictions carry exactly this validation token. */
    public static boolean isTokenValid(Context context, String validationToken) {
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (restrictionsManager == null || validationToken == null) {
            return false;
        }
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        return restrictions != null && validationToken.equals(restrictions.getString(KEY_VALIDATION_TOKEN));
    }

    /**
     * Checks the restrictions against the stored bootstrap's validation token; on a mismatch clears the session
     * and closes the app.
     */
    public void applyRestrictions(Activity activity) {
        String validationToken = AppState.getValidationToken();
        if (StringUtils.isNotBlank(validationToken) && !isTokenValid(activity, validationToken)) {
            ToastUtils.show(R.string.authentication_fail);
            SessionHelper.logout(activity, false);
            activity.finishAffinity();
        }
    }

    /** Listens for changes of the app restrictions while the activity is started. */
    public void register(Activity activity) {
        if (!registered) {
            activity.registerReceiver(this, new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
            registered = true;
        }
    }

    public void unregister(Activity activity) {
        if (registered) {
            activity.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof Activity) {
            applyRestrictions((Activity) context);
        }
    }
}
