/*
 * Base activity for the edit-article screen that connects it to a Hilt dependency graph. The
 * constructor registers a context-available listener that calls inject. inject gets the generated
 * component through a lazily built component manager and injects the concrete ActivityEditArticle.
 * generatedComponent and inject share that one manager, and the default view-model factory is
 * wrapped so view models draw on the same graph.
 */
package app.meldalix;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.appcompat.app.AppCompatActivity;

// Hilt base for ActivityEditArticle: injects the activity once its context becomes available.
public abstract class EditArticleActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public EditArticleActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating a manager.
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

    public void inject() {
        // Keeps a repeated call from injecting the activity a second time.
        if (!injected) {
            injected = true;
            ((ActivityEditArticleComponent) generatedComponent()).inject(UnsafeCasts.<ActivityEditArticle>unsafeCast(this));
        }
    }
}
