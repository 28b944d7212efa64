/*
 * Bootstraps the process-wide application object. onCreate runs a fixed sequence of startup steps:
 * config and secret key, upgrade, analytics, install/update tracking, lifecycle and connectivity
 * registration, monitoring, the notification channel, optional file logging and a cache wipe.
 * After that the class observes process lifecycle events to launch the guard screen on resume and
 * clear the authenticated flag on pause. A static instance, set in the constructor, gives other
 * code the injected collaborators and the Hilt entry point. The static accessToken and
 * programDataHelper are shared across the process, and getSecretKey re-runs initConfig if no key
 * is set.
 */
package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AnalyticsManager;
import analytics.SegmentIntegration;

import com.google.android.exoplayer2.util.Util;
import com.segment.analytics.Analytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;
import com.weldatra.advodroid.upgrade.UpgradeHandler;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.cgdb.android.googleplay.R;

import app.core.ActivityTracker;
import app.core.BaseApplication;
import app.core.SessionStore;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.HiltAndroidApp;

import app.di2.InjectionEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.debug.FileLogTree;
import app.debug.LoggingExceptionHandler;

import app.norravio.DeviceMiriFen;

import app.deeplink.InstallReferrerHelper;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import logging.Logger;

import logs.Logs;
import logs.LogsConfig;

import api.ServiceUrlProvider;

import app.cache2.ProfileManager;

import app.di.login.ProgramsRepository;

import receivers.ConnectivityReceiver;

import model.ProfileRecord;

import rum.RumConfig;

import security.SecretKeys;

import app.prefs.AppState;

import telemetry.TrackingHelper;

import telemetryconfig.DatadogConfig;
import telemetryconfig.DatadogCredentials;

import text.StringUtils;

import timber.log.Timber;

import tools.DebugTools;
import tools.FeatureInitializer;
import app.feature.FileUtils;
import app.feature.NetworkUtils;
import app.feature.StorageUtils;

@HiltAndroidApp
public class WeldaTraApplication extends BaseApplication implements LifecycleObserver {
    /**
     * Assigned in the constructor, so it exists before onCreate, but its injected fields are only
     * set once super.onCreate has run.
     */
    public static WeldaTraApplication instance;
    /**
     * Filled from AppState.getUniqueId() by initConfig, so it is null until onCreate reaches that
     * step.
     */
    public static String accessToken;
    private SecretKeySpec secretKey;
    /** Set when a share or overflow action of a Custom Tab opened the app. */
    public boolean openedFromCustomTab;
    /**
     * Static and created lazily; read it through getProgramDataHelper, because the field stays
     * null until that getter's first call.
     */
    public static ProgramDataHelper programDataHelper;
    @Inject
    public CompositeDisposable disposables;

    @Inject
    public CacheManager cacheManager;
    @Inject
    public ApplicationDataBase database;
    @Inject
    public ServiceUrlProvider analyticsProvider;
    @Inject
    public ProfileManager userSessionStore;
    @Inject
    public ProgramsRepository sessionManager;

    /**
     * When true, the next resume skips launching the guard screen and only resets this flag to
     * false.
     */
    public boolean isInForeground;
    /**
     * True between a process-level ON_RESUME and the following ON_PAUSE.
     */
    public boolean isResumed;
    /**
     * Set only when the guard screen is launched for an expired session, not for a pending one.
     */
    public boolean showingMiriFen;

    public WeldaTraApplication() {
        instance = this;
    }

    public static WeldaTraApplication getInstance() {
        return instance;
    }

    /**
     * Goes through the static instance, so it needs the application object to exist already.
     */
    public static InjectionEntryPoint getAppEntryPoint() {
        return getInstance().getEntryPointComponent();
    }

    /**
     * AppState is the persisted record here: a first load tracks an install and starts the
     * referrer lookup, and a stored version below the constant tracks an update. Example: stored
     * 40600 gives the update event and stores 40700, while a stored 40700 takes neither branch.
     */
    public final void recordInstallOrUpdate() {
        if (AppState.isFirstLoad()) {
            AnalyticsManager.getInstance().getTracker().track("ADV:Install:InitialOpen");
            AppState.setFirstLoad(false);
            // Writing the version on install too means the next launch compares equal and records
            // nothing.
            AppState.setVersion(40700);
            new InstallReferrerHelper(this, cacheManager).connectReferrerClient();
        } else if (40700 > AppState.getVersion()) {
            AnalyticsManager.getInstance().getTracker().track("ADV:Update:InitialOpen");
            AppState.setVersion(40700);
        }
    }

    public void clearLocalData() {
        database.clearAllDataAsync();
    }

    /**
     * Passes the key to clearDataAsync, so it removes the data stored under that key rather than
     * writing any.
     */
    public void saveAppData(String key) {
        database.clearDataAsync(key);
    }

    public final void createNotificationChannel2() {
        // NotificationChannel exists only from API 26, and re-creating a channel with an existing
        // id does not change its importance, so this is repeated harmlessly on each launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String notifications = "1982";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(notifications, name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void flushAnalytics() {
        // A rejected argument is only logged, so a failed flush does not interrupt termination.
        try {
            Analytics.with(this).flush();
        } catch (IllegalArgumentException e) {
            Logger.log("Analytics flush error: " + e.getMessage());
        }
    }

    public void onEventReceived(ProfileRecord userProfile) {
    }

    @Override
    public void onCreate() {
        // Hilt injects the @Inject fields during super.onCreate, so every later step that uses
        // cacheManager or analyticsProvider depends on it coming first.
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (!NetworkUtils.isRunningTests()) {
             DebugTools.instance.install(getApplicationContext());
        }

        Util.getUserAgent(this, "ExoPlayer");

        FeatureInitializer.init(this);
        FileUtils.cleanUp();
        // Runs before the other steps so accessToken and the secret key are set when they execute.
        initConfig();
        UpgradeHandler.upgrade(this);
        initAnalytics();
        // Comes after injection because the install branch hands cacheManager to
        // InstallReferrerHelper.
        recordInstallOrUpdate();
        initStartupOptions();
        registerCallbacks();

        if (!NetworkUtils.isRunningTests()) {
            initDebugOnly();
        }

        initDatadog();

        createNotificationChannel2();

        NetworkUtils.prefetch();

        initLogRecording();
        // Runs last, so each process start leaves the cache empty regardless of what earlier steps
        // stored.
        cacheManager.clearAll();
    }

    @Override
    public void onTerminate() {
        flushAnalytics();
        super.onTerminate();
    }

    /**
     * Reads the client token, application id and environment from string resources, and passes the
     * tracking consent stored in AppState so collection follows the user's saved choice.
     */
    public final void initDatadog() {
        String clientToken = getString(R.string.datadog_key);
        String applicationId = getString(R.string.datadog_app_id);
        String env = getString(R.string.datadog_env);
        DatadogConfig datadogConfig = new DatadogConfig.Builder(true, true, true, true).build();
        DatadogCredentials credentials = new DatadogCredentials(clientToken, env, "flavor_treehouse", applicationId, null);
        TrackingHelper.setLogLevel(Log.ERROR);
        TrackingHelper.initialize(this, credentials, datadogConfig,
                BiometricStatus.Companion.fromValue(AppState.getDatadogTrackingConsent()));
        LogsConfig logsConfig = new LogsConfig.Builder().build();
        Logs.enable(logsConfig);
        RumConfig rumConfig = new RumConfig.Builder().trackUserInteractions(true).trackResources(true).trackErrors(true).build();
        rumConfig.addAttribute("build_type", "release");
        rumConfig.addAttribute("version_code", 40700);
    }

    /**
     * Also called from getSecretKey when the key is null, so it must stay repeatable: it only
     * re-reads the unique id and replaces the key.
     */
    public void initConfig() {
        accessToken = AppState.getUniqueId();
        setSecretKey(SecretKeys.getDefaultKey());
    }

    public final void registerCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Registering this object lets the annotated lifecycle methods be dispatched through
        // WeldaTraApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerConnectivityReceiver(this);
    }

    public final void initAnalytics() {
        SegmentIntegration segmentIntegration = new SegmentIntegration(getString(R.string.sega_write_key), this.analyticsProvider);
        try {
            // Device id collection is off, and network traffic goes through SegmentIntegration
            // built with the same write key and analyticsProvider.
            Analytics segmentConfiguration = new Analytics.Builder(this, getString(R.string.sega_write_key)).trackApplicationLifecycleEvents()
                    .collectDeviceId(false)
                    .connectionFactory(segmentIntegration)
                    .logLevel(Analytics.LogLevel.DEBUG).build();
            // Becomes the instance that Analytics.with returns later, for example in
            // flushAnalytics; if the builder throws, no singleton is set and the error is only
            // logged.
            Analytics.setSingletonInstance(segmentConfiguration);
        } catch (IllegalArgumentException e) {
            Logger.log("Analytics init error: " + e.getMessage());
        }
    }

    public final void initStartupOptions() {
    }

    public final void initDebugOnly() {
    }

    public final void initLogRecording() {
        // Only when the SessionStore flag is on, it replaces the default uncaught-exception
        // handler and plants a Timber tree writing into the app's log directory.
        if (SessionStore.isFeatureEnabled("log_recording_enabled")) {
            Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler());
            Timber.plant(new FileLogTree(StorageUtils.getLogDirectory(WeldaTraApplication.this)));
        }
    }

    public void setSecretKey(SecretKeySpec secretKey) {
        this.secretKey = secretKey;
    }

    public SecretKeySpec getSecretKey() {
        // Falling back to initConfig also refreshes accessToken as a side effect.
        if (secretKey == null) {
            initConfig();
        }
        return secretKey;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        isResumed = true;
        // With the guard enabled, an expired session launches the guard with false and a pending
        // one with true, unless isInForeground is set, in which case that flag is consumed
        // instead. Example: expired session, isInForeground false, sets showingMiriFen and starts
        // the guard.
        if (DeviceMiriFen.isGuardEnabled()) {
            if (SessionStore.isSessionExpired()) {
                if (!isInForeground) {
                    showingMiriFen = true;
                    startActivity(DeviceMiriFenActivity.createIntent(this, false));
                } else {
                    isInForeground = false;
                }
            } else if (SessionStore.isSessionPending()) {
                if (!isInForeground) {
                    startActivity(DeviceMiriFenActivity.createIntent(this, true));
                } else {
                    isInForeground = false;
                }
            }
        }
        // Independent of the guard outcome, any non-empty session id triggers a program refresh.
        if (StringUtils.isNotEmpty(SessionStore.getSessionId())) {
            getProgramDataHelper().refreshPrograms();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        isResumed = false;
        // Clears the authenticated flag every time the process leaves the foreground.
        SessionStore.setAuthenticated(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        isInForeground = false;
        // clear rather than dispose, so the container keeps accepting new disposables afterwards.
        disposables.clear();

    }

    public ProgramDataHelper getProgramDataHelper() {
        // Created once, bound to the process lifecycle owner, and kept in the static field so all
        // later calls share it.
        if (programDataHelper == null) {
            programDataHelper = new ProgramDataHelper(this, ProcessLifecycleOwner.get());
        }
        return programDataHelper;
    }

    public final void registerConnectivityReceiver(Context context) {
        // The broadcast permission argument means only senders holding that permission can deliver
        // to this receiver.
        context.registerReceiver(
                new ConnectivityReceiver(context),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                "permission.ALLOW_BROADCAST", null);
    }

    public InjectionEntryPoint getEntryPointComponent() {
        // Resolves the Hilt entry point from this application's component on every call.
        return EntryPoints.get(this, InjectionEntryPoint.class);
    }
}
