/*
 * Activity base that lazily creates a Hilt activity component and injects the subclass once a
 * context is available. The constructor registers a context-available listener, and that listener
 * calls inject. inject casts this to LoginActivity and passes it to the entry point. The default
 * view model factory is wrapped so Hilt view models are built from the component.
 */
package app.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.login.authentication.LoginActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ActivityBase() {
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available, so injection cannot be missed.
    registerInjectionCallback();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // lock keeps concurrent callers from creating two managers.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that keyed Hilt view models come from the component and all
    // other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The guard turns repeated listener calls into no-ops. The cast requires the concrete activity
    // to be a LoginActivity, otherwise it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((LoginActivityEntryPoint) generatedComponent()).inject((LoginActivity) UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
