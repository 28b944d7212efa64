/*
 * Navigates up to the manifest-declared parent activity, passing the chosen tab as the
 * "selected_tab" extra.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

public class TabLauncher {

    public static void launchTab(Activity activity) {
        // Passes null, so the extra is present but carries no tab.
        launchTabWithSelection(activity, null);
    }

    public static void launchTabWithSelection(Activity activity, final String selectedTab) {
        final Intent upIntent = NavUtils.getParentActivityIntent(activity);
        // With no declared parent nothing happens, and the current activity stays open.
        if (upIntent != null) {
            upIntent.putExtra("selected_tab", selectedTab);
            // Builds a fresh back stack when the parent is not in this task or this activity is
            // the task root; otherwise reuses the existing parent.
            if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(activity, upIntent);
            }
        }
    }
}
