/*
 * Hilt setup for SuperActivity. It holds a lazily created ActivityComponentManager, returns that
 * manager's component, and routes view model creation through Hilt's activity factory. The
 * constructor registers a context-available listener that injects SuperActivity's fields through
 * SuperActivityInjector. That injection runs during ComponentActivity's onCreate, before the body
 * of SuperActivity.onCreate.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.BaseSwipeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SuperActivityHiltBase extends BaseSwipeActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SuperActivityHiltBase() {
        setupInjectionCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models get their dependencies while other
        // view models still use the base factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Declared final, so subclasses cannot remove this listener. MainHiltBase instead adds its own
     * listener and overrides injectActivity.
     */
    public final void setupInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /** Use the {@link ActivityComponentManager} in order to get the activity-container component. */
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

    /** This creates the activity component manager. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before the component lookup and injection. If either of them throws, a
        // later call will not retry.
        if (!injected) {
            injected = true;
            // The component must implement SuperActivityInjector and this object must be a
            // SuperActivity; otherwise a ClassCastException results.
            SuperActivityInjector injector = ((SuperActivityInjector) generatedComponent());
            injector.injectSuperActivity(((SuperActivity) UnsafeCasts.<SuperActivity>unsafeCast(this)));
        }
    }
}
