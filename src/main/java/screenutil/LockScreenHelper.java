package screenutil;

import android.app.Activity;
import android.content.Context;

import app.core.SessionStore;
import app.feature.SessionHelper;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.model.Program;

/**
 * The lock screen of the authorization flows: the login screen of the program a password or
 * submission flow ran for. A locked session is left.
 */
public final class LockScreenHelper {

    private static Program lockScreenProgram;

    private LockScreenHelper() {
    }

    /** Remembers the program whose login screen is the lock screen. */
    public static void setLockScreenProgram(Program program) {
        lockScreenProgram = program;
    }

    /** Opens the login screen of the lock-screen program, or of the session program when none was set. */
    public static void showLockScreen(Activity activity) {
        Program program = lockScreenProgram != null
                ? lockScreenProgram
                : CacheManager.instance.getProgramById(SessionStore.getCurrentProgramId());
        activity.startActivity(LoginActivity.createDeepLinkIntent(activity, program, false));
    }

    /** The server locked the session: leave it (to another program of the tenant, or log out). */
    public static void lockSession(Context context) {
        SessionHelper.redirectAfterLogin(context);
    }
}
