/*
 * Base activity that wires Hilt injection into a ContentListActivity. The constructor registers a
 * context-available listener, so injectMembers runs once the activity has a context. injectMembers
 * lazily builds the ActivityComponentManager, asks it for the generated component, and casts that
 * component to ContentListActivityEntryPoint to inject this activity. The default ViewModel
 * factory is also routed through Hilt's activity factory, with the superclass factory as its
 * fallback.
 */
package app.contentlist.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.contentlists.ContentListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection.CopyDialogActivity;

@SuppressWarnings("all")
public abstract class InjectableActivity extends CopyDialogActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unsynchronized first null check in componentManager sees a fully published
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableActivity() {
    super();
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        InjectableActivity.this.injectMembers();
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
    // Double-checked locking: only the first caller creates the manager, and later calls skip the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public void injectMembers() {
    // The flag makes repeated context-available callbacks inject at most once per instance.
    if (!injected) {
      injected = true;
      ((ContentListActivityEntryPoint) generatedComponent()).inject((ContentListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
