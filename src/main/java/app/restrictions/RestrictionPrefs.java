package app.restrictions;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

/**
 * Reads the managed app restrictions that the device management hands in (see res/xml/app_restrictions.xml).
 */
public final class RestrictionPrefs {

    /** Key of the restriction that disables copying post text. */
    public static final String KEY_DISABLE_COPY_PASTE = "disable_copy_paste";

    private RestrictionPrefs() {
    }

    /** Returns true if the organisation's app restrictions disable copying text out of posts. */
    public static boolean isCopyPasteDisabled(Context context) {
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (restrictionsManager == null) {
            return false;
        }
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        return restrictions != null && restrictions.getBoolean(KEY_DISABLE_COPY_PASTE, false);
    }
}
