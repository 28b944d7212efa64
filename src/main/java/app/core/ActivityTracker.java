/*
 * Registers activity lifecycle callbacks that keep process-wide counters of created, resumed,
 * stopped and destroyed activities. The same callbacks mark each new activity's window secure and
 * pass each resumed activity to RootDetector.enforceSecurity unless it implements SecurityCheck.
 * The counters are static, so they span all activities for the life of the process.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import security.root.RootDetector;
import security.root.SecurityCheck;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
    /**
     * These counters only grow, because nothing here resets them; the started and paused callbacks
     * count nothing.
     */
    public static int stoppedCount;
    public static int destroyedCount;
    public static int createdCount;
    public static int resumedCount;

    /**
     * Example: three activities created and one destroyed gives 2, counting only events seen after
     * this tracker was registered.
     */
    public static int aliveCount()
    {
        // Returns number of alive activities according to this ActivityTracker
        return createdCount - destroyedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);


        createdCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        destroyedCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // The check runs on every resume, not only the first, so an activity returning to the
        // foreground is checked again.
        resumedCount++;

        //Let activities managed by SecurityCheck support handle their security.
        if(!(activity instanceof SecurityCheck)) RootDetector.enforceSecurity(activity);


    }
    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity)
    {
        stoppedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
