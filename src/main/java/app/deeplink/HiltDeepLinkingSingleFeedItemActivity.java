/*
 * Base activity that builds an ActivityComponentManager lazily and injects itself once its context
 * becomes available. The constructor registers a context-available listener. When that listener
 * fires, inject() casts the generated component to the single-feed-item entry point and injects
 * this activity; the injected flag limits this to one run. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.deeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDeepLinkingSingleFeedItemActivity extends com.weldatra.advodroid.activity.BaseSwipeActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public HiltDeepLinkingSingleFeedItemActivity() {
    super();
    registerInjectionCallback();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, the unlocked read sees a fully built
    // manager. The second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject() during injection does nothing.
      injected = true;
      ((DeepLinkingSingleFeedItemActivityEntryPoint) generatedComponent()).injectActivity(UnsafeCasts.<DeepLinkingSingleFeedItemActivity>unsafeCast(this));
    }
  }

  public final void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
