package app.hilt.qrcode;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link OrganizationCodeActivity}: creates the activity component lazily
 * and injects the activity once its context is available.
 */
public abstract class HiltActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {

    /** Hilt generated component */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    /***
     * Determine if the Hilt is injected.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        registerInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        // Use of the cached component manager
        return componentManager().generatedComponent();
    }

    /***
     * Wraps the default factory with Hilt's view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity as soon as its context is available.
     */
    public final void registerInjectionListener() {
         addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     *
     * @return Hilt generated component
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     *
     * @return new Hilt component
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            //Note: This ends up calling createComponentManager
            ((OrganizationCodeActivityEntryPoint) generatedComponent()).injectActivity(
                   UnsafeCasts.unsafeCast(this));
        }
    }


}
