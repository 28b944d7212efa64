package tools;

import android.app.Application;

import logging.Logger;

/**
 * Process-wide set-up that runs first in {@code WeldaTraApplication.onCreate}: errors that RxJava (2 and 3) can
 * no longer deliver to a disposed subscriber are logged instead of crashing the app.
 */
public final class FeatureInitializer {

    private FeatureInitializer() {
    }

    /** Installs the RxJava error handlers. */
    public static void init(Application application) {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(
                throwable -> Logger.exception(throwable, "Undelivered RxJava error"));
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(
                throwable -> Logger.exception(throwable, "Undelivered RxJava error"));
    }
}
