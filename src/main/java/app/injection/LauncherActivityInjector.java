package app.injection;

import com.weldatra.advodroid.activity.LauncherActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Injection entry point for Hilt classes. Used by Dagger to provide generated injectors. */
@OriginatingElement(topLevelClass = LauncherActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity launcherActivity);
}
