/*
 * Gives DeviceMiriFenActivity Hilt injection: the constructor registers a context-available
 * listener, and when the activity gets its context the listener calls inject. inject asks a lazily
 * built ActivityComponentManager for the component and injects through
 * DeviceMiriFenActivityInjector once. View models come through Hilt's activity factory wrapped
 * around the default one.
 */
package app.norravio;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection.BaseToolbarActivity;

public abstract class DeviceMiriFenActivityBase extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published under the lock is fully visible to the unlocked check in
   * componentManager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  /**
   * Keeps inject idempotent if it is reached both from the listener and from a direct call.
   */
  public boolean injected = false;

  public DeviceMiriFenActivityBase() {
    // Registered in the constructor so fields are injected as soon as the activity's context is
    // available.
    addInjectionCallback();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Same double-checked locking as in the fragment base: the lock is held only while the manager
    // is null, and the recheck inside ensures a single manager is built.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}.
   *
   * <p>Override this to use a custom {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before injecting, so a reentrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((DeviceMiriFenActivityInjector) generatedComponent()).inject((DeviceMiriFenActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects the activity as soon as its context is available.
  private void addInjectionCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        DeviceMiriFenActivityBase.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory so view models registered with Hilt are built from the
    // component and other classes fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
