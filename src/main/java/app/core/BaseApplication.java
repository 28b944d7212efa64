/*
 * Application base class that owns the root Dagger component and injects its own fields at
 * startup. The component manager calls the supplier to build AppComponent the first time the
 * component is requested and keeps that instance. Both inject() and Hilt's managers reach the
 * component through generatedComponent().
 */
package app.core;

import com.weldatra.advodroid.WeldaTraApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends androidx.multidex.MultiDexApplication  implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application itself is handed to ApplicationContextModule, so the application
            // context binding resolves to this object.
            return DaggerAppComponent
                    .builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });
    public boolean injected = false;

    /**
     * The injected flag turns repeat calls into no-ops, so field injection runs at most once per
     * instance. The explicit cast requires the runtime class to be WeldaTraApplication; any other
     * subclass throws ClassCastException here.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationEntryPoint) generatedComponent()).injectApplication((WeldaTraApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection happens before the base class runs its own onCreate.
        inject();

        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return appComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
