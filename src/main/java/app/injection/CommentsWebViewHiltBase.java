/*
 * Hilt setup for the comments web view activity. It lazily creates an ActivityComponentManager,
 * exposes that manager's component, and sends view model creation through Hilt's activity factory.
 * The constructor registers a context-available listener, so CommentsWebViewActivity's fields are
 * injected during ComponentActivity's onCreate. That happens before any subclass onCreate code
 * that follows its super call.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.WebViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentsWebViewHiltBase extends WebViewActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the double-checked lock in componentManager sees a fully
     * constructed manager from any thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection starts, so a second call to injectActivity does nothing.
     */
    public boolean injected = false;

    public CommentsWebViewHiltBase() {
        setupInjectionCallback();
    }

    private void setupInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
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
     * Double-checked locking. The first check skips the lock once the manager exists; the second
     * check, inside the lock, stops two threads from both creating one.
     */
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

    /**
     * Subclasses may override this to supply a different manager. componentManager calls it at
     * most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // The component must implement CommentsWebViewInjector, and this object must actually
            // be a CommentsWebViewActivity; otherwise a ClassCastException results.
            CommentsWebViewInjector injector = ((CommentsWebViewInjector) ((GeneratedComponentManagerHolder)
                    UnsafeCasts.<CommentsWebViewHiltBase>unsafeCast(this)).generatedComponent());
            injector.injectCommentsWebViewActivity((CommentsWebViewActivity) UnsafeCasts.<CommentsWebViewHiltBase>unsafeCast(this));
        }
    }
}
