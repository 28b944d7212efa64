package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.login.LoginBootStrapActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link LoginBootStrapActivity} once a context is available.
 */
public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    // Lazily initialized, so this field should be accessed via componentManager().
    public volatile ActivityComponentManager componentManager;

    // Lock used to create componentManager only once.
    public final Object componentManagerLock = new Object();

    // Set once the activity has been injected.
    public boolean injected = false;

    /** Constructs a new InjectableActivity. */
    public InjectableActivity() {
        registerInjector();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects as soon as a context becomes available.
    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
                      @Override
                      public void onContextAvailable(Context context) {
                          inject();
                      }
                  });
    }

    /**
     * Returns the component manager, creating it on first access with double-checked locking.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager that appears through the {@link
     * GeneratedComponentManagerHolder} interface.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects the LoginBootStrapActivity once. */
    public void inject() {
        if (!injected) {
            injected = true;
            ((LoginBootStrapComponent) generatedComponent()).inject((LoginBootStrapActivity)UnsafeCasts.unsafeCast(this));
        }
    }

}
