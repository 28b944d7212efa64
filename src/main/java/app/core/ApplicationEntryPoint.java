package app.core;

import com.weldatra.advodroid.WeldaTraApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point into the Hilt component used to inject the application.
 */
@OriginatingElement(
        topLevelClass = WeldaTraApplication.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
    void injectApplication(WeldaTraApplication weldaTraApplication);
}
