package sdk;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Starts the app's SDK sessions again for the program now selected, e.g. after switching programs: the events
 * queued for the previous program go out first, then telemetry is set up afresh.
 */
public final class SdkHelper {
    private static SdkHelper instance;
    private final WeldaTraApplication application;

    private SdkHelper(WeldaTraApplication application) {
        this.application = application;
    }

    public static synchronized SdkHelper get(WeldaTraApplication application) {
        if (instance == null || instance.application != application) {
            instance = new SdkHelper(application);
        }
        return instance;
    }

    public void start() {
        application.flushAnalytics();
        application.initDatadog();
    }
}
