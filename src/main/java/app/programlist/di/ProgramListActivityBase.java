/*
 * Base activity that wires ProgramListActivity into Hilt. The constructor registers a
 * context-available listener, so inject runs once the activity has a context. inject lazily builds
 * the activity's component manager, asks it for the generated component, and calls its
 * ProgramListActivityInjector method. The view-model factory is also wrapped so Hilt view models
 * resolve for this activity.
 */
package app.programlist.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.login.programlist.ProgramListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the Hilt entry point activity.
 */
public abstract class ProgramListActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback fires more than once.
   */
  public boolean injected = false;

  public ProgramListActivityBase() {
    super();
    // Registering in the constructor guarantees the listener exists before the activity gets its
    // context.
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Inject members once the activity's context becomes available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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

  /**
   * Kept separate so a subclass can override how the manager is built.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory so Hilt-injected view models can be created, while
    // others still fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call during injection returns at
      // once.
      injected = true;
      ((ProgramListActivityInjector) this.generatedComponent()).injectProgramListActivity(
            UnsafeCasts.unsafeCast(this));
    }
  }
}
