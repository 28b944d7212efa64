/*
 * Empty Hilt module whose only job is to include ContextModule in the singleton component.
 */
package app.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * The OriginatingElement ties this module to ContextModule as its top-level source.
 */
@Module(
    includes = ContextModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ContextModule.class
)
public final class NetworkModule {
}
