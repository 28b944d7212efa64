package app.navigation;

import android.app.Activity;
import android.content.Intent;

import t2.h_2;
import t2.q_2;

public class TabLauncher {

    public static void launchTab(Activity activity) {
        launchTabWithSelection(activity, null);
    }

    public static void launchTabWithSelection(Activity activity, final String selectedTab) {
        final Intent upIntent = h_2.a(activity);
        if (upIntent != null) {
            upIntent.putExtra("selected_tab", selectedTab);
            if (h_2.f(activity, upIntent) || activity.isTaskRoot()) {
                q_2.h(activity)
                        .d(upIntent)
                        .l();
            } else {
                h_2.e(activity, upIntent);
            }
        }
    }
}
