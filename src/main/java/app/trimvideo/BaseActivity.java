/*
 * Gives toolbar activities a lazily built Hilt component and injects fields once the activity's
 * context becomes available. The constructor registers a context-available listener, and when it
 * fires inject() fetches the generated component and, for crop activities only, casts it to the
 * crop entry point to inject the activity. componentManager() creates the manager at most once,
 * and the view-model factory wraps the superclass default with Hilt's activity factory.
 */
package app.trimvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection.BaseToolbarActivity;

public abstract class BaseActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked first null check in componentManager() sees a manager fully
   * published by another thread.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock = new Object();
  /**
   * Guards against a second injection if the context-available callback runs again.
   */
  public boolean injected = false;

  public BaseActivity() {
    registerInjectionCallback();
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
   * Lazily creates and returns the component manager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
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
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt generated component into this class.
   */
  public void inject() {
    if (!injected && this instanceof CropFragmentActivity) { // its other subclass, DebugSettingsActivity, injects nothing
      injected = true;
      ((CropActivityEntryPoint) generatedComponent()).injectCropActivity(UnsafeCasts.<CropFragmentActivity>unsafeCast(this));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
