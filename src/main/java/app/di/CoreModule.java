/*
 * Hilt module in the singleton component: it supplies one EventThrottle per component, via the
 * @Singleton scope, and a new DrawableFactory on each request, since that binding has no scope.
 */
package app.di;

import drawables.DrawableFactory;

import app.feature.EventThrottle;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Module which provides the event queue and the drawable factory.
 */
@Module
@InstallIn(SingletonComponent.class)
public class CoreModule {
    @Singleton
    @Provides
    public EventThrottle provideEventQueue() {
        return EventThrottle.getInstance();
    }

    @Provides
    public DrawableFactory provideDefaultConfig() {
        return new DrawableFactory();
    }

}
