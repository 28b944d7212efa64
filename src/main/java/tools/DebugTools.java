package tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import timber.log.Timber;

/**
 * Tools for debuggable builds: plants Timber's debug tree so the app's log ({@link logging.Logger}) shows in
 * logcat. Release builds are left untouched.
 */
public final class DebugTools {

    /** The single instance the application installs. */
    public static final DebugTools instance = new DebugTools();

    private DebugTools() {
    }

    /** Plants the debug log tree when the app is debuggable. */
    public void install(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
