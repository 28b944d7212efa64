package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import com.segment.analytics.Analytics;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of starting the app, which Robolectric leaves to the test: Android grants the install-time
 * permissions the manifest requests, and each start is a fresh process (Robolectric runs every test's application in
 * one JVM, so the analytics library's process-wide client registry and the process lifecycle's activity counts and
 * observers, the started initializers, the app's click throttle's last taps and the FileProvider's roots, read from the
 * last test's data directory, are reset here), and Android creates the
 * manifest's content providers before the application's onCreate (Robolectric creates none). Robolectric creates this
 * subclass of the manifest's WeldaTraApplication (its Test&lt;Name&gt; convention); the rest is WeldaTraApplication's.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ReflectionHelpers.setStaticField(Analytics.class, "singleton", null);
        ReflectionHelpers.<List<String>>getStaticField(Analytics.class, "INSTANCES").clear();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(app.feature.EventThrottle.class, "eventQueue", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "registry", new LifecycleRegistry(process));
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
    }

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
