/*
 * Base activity that wires Hilt injection into the assistant content screen. The constructor
 * registers a listener, so that once the context is available, injectActivity fetches the activity
 * component and injects this instance through AssistantContentComponent. The component manager is
 * created lazily under double-checked locking on lock. The volatile field makes the new manager
 * visible to other threads. View models use the Hilt activity factory, which wraps the default
 * one.
 */
package app.assistant5;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseToolbarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AssistantContentActivityBase extends BaseToolbarActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public AssistantContentActivityBase() {
        // The listener is registered in the constructor so it is already in place when the
        // activity's context first becomes available.
        registerInjectionCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context ignored) {
                injectActivity();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated call to injectActivity on the same
            // instance does nothing.
            injected = true;
            ((AssistantContentComponent) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
