package app.feature;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Shows a fragment in a container of the screen, in place of the one there. */
public final class FragmentReplacer {

    private FragmentReplacer() {
    }

    /** Replaces the fragment in {@code containerId} with {@code fragment}, under {@code tag} (may be null). */
    public static void replace(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
