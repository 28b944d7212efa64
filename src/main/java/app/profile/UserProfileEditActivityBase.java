/*
 * Base class that wires UserProfileEditActivity into its per-activity dependency component. The
 * constructor registers a listener that runs inject() once the activity has a context. inject()
 * lazily creates the component manager, asks it for the generated component, and casts that
 * component to the edit activity's entry point to fill the fields. A flag keeps injection to a
 * single run, and the view-model factory is wrapped so view models can receive injected
 * dependencies as well.
 */
package app.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.userprofile.UserProfileEditActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection.BaseToolbarActivity;

public abstract class UserProfileEditActivityBase extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public UserProfileEditActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    // Injection is deferred to this callback because the component cannot be built before the
    // activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    // Double-checked locking: the unsynchronized check avoids taking the lock once the manager
    // exists, and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  public void inject() {
    // Guards against a second injection if the listener or an explicit call fires again.
    if (!injected) {
      injected = true;
      ((UserProfileEditActivityComponent)generatedComponent()).inject(UnsafeCasts.<UserProfileEditActivity>unsafeCast(this));
    }
  }
}
