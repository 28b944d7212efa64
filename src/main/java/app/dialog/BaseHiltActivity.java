/*
 * Base activity that injects itself through a Hilt activity component the first time a context
 * becomes available. The constructor registers the listener, and the component manager is created
 * lazily under a lock. The component is cast to ShareActivityEntryPoint to inject this activity as
 * a ShareIntentBlankActivity.
 */
package app.dialog;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager never exposes a half-built
     * manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps injection to a single pass even if the context listener fires more than once.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        super();
        // Registering in the constructor ensures the listener is in place before creation makes
        // the context available.
        registerInjectionCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registers a callback that injects this activity once a context is available.
     */
    public final void registerInjectionCallback() {
        // The listener runs once the activity's context is available during creation, so injected
        // fields are set by the time super.onCreate returns to a subclass.
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {

                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting so a nested call cannot inject again. The cast that follows
            // only succeeds when this activity is a ShareIntentBlankActivity.
            injected = true;
            ((ShareActivityEntryPoint) generatedComponent()).inject((ShareIntentBlankActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
