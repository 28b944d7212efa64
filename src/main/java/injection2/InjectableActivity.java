/*
 * Base activity that ties Hilt injection to the activity lifecycle. The constructor registers a
 * listener so that injection runs once a context is available during creation. inject casts the
 * activity component to AuthorizationInjector and the activity to AuthorizationActivity, so the
 * installed component must carry that entry point and subclasses must be that activity. The
 * component manager is created lazily, once, and serves both component lookups and the view-model
 * factory.
 */
package injection2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager sees a fully built manager
     * without taking the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that repeated context callbacks or manual calls inject only once; it is set
     * before injecting.
     */
    public boolean injected = false;

    public InjectableActivity() {
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AuthorizationInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the generated component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models for this activity can be supplied by Hilt.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link ActivityComponentManager} managed by this.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager}. Can be overridden to provide custom component managers.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
