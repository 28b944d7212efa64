/*
 * Activity base that runs dependency injection for the channel selection screen. The constructor
 * registers a context-available listener, so injection happens once the activity receives its
 * context. The component it injects from is created lazily and shared under a lock. View models
 * from the default factory are routed through Hilt's activity factory, with the superclass factory
 * as its fallback.
 */
package app.channelselection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;

import app.injection.BaseToolbarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
    // Generated component manager used to manage accessing the generated component.
    public volatile ActivityComponentManager activityComponentManager;
    // Lock used to double check the activity's component manager.
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated context callbacks inject at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        super();
        setupInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    // Getter for the generated component manager.
    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field lets later calls skip the lock, and the second null test stops two
        // threads from each creating a manager.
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

    /**
     * Injection needs this object to be a ChannelsSelectionActivity, because it is cast to that
     * type before it is passed to the component's injector.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ChannelsSelectionActivityInjector) generatedComponent()).injectActivity((ChannelsSelectionActivity) UnsafeCasts.<ChannelsSelectionActivity>unsafeCast(this));
        }
    }
}
