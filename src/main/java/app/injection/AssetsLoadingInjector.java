package app.injection;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Injection entry point for Hilt classes. Used by Dagger to provide generated injectors. */
@OriginatingElement(topLevelClass = AssetsLoadingActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AssetsLoadingInjector {
    void injectAssetsLoadingActivity(AssetsLoadingActivity assetsLoadingActivity);
}
