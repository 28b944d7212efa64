/*
 * Declares the root, singleton-scoped Dagger component for the whole application, which
 * BaseApplication builds and keeps. Its modules supply the app-wide bindings. Its entry points let
 * the application inject itself and let Hilt reach the activity-retained and service component
 * builders beneath it.
 */
package app.core;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;

import app.di.CacheModule;
import app.di.CoreModule;
import app.di.DatabaseModule;
import app.di.NetworkModule;
import app.di.NetworkModule2;
import app.di2.InjectionEntryPoint;

/**
 * Singleton bindings exist once per component instance, and BaseApplication keeps a single
 * instance, so they are application-wide. ApplicationContextModule has to be supplied when
 * building, because it carries the application object.
 */
@Singleton
@Component(modules = {ApplicationContextModule.class, CacheModule.class, DatabaseModule.class, NetworkModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, NetworkModule2.class,
        ActivityRetainedBindingModule.class, ServiceBindingModule.class, CoreModule.class
})
public abstract class AppComponent implements
        ApplicationEntryPoint,
        InjectionEntryPoint,

        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {

}
