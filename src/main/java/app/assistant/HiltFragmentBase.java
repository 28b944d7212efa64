/*
 * Connects a fragment to Hilt: on attach it wraps the host context, lazily builds a
 * FragmentComponentManager and injects the subclass once through
 * AssistantNotificationsFragmentInjector. getContext and onGetLayoutInflater hand out context
 * wrappers tied to this fragment, and getDefaultViewModelProviderFactory routes view-model
 * creation through Hilt's factories. inject casts this to AssistantNotificationsFragment, so the
 * runtime object must be that fragment.
 */
package app.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext from the host context and reused afterwards; null until attach or
   * the first getContext call that has a host.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps the component from injecting fields
   * twice.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two racing threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   *
   * <p>Override this to use a custom {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContext() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper, so a later host context is not re-wrapped;
      // onAttach(Activity) checks that the activity has not changed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's members only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((AssistantNotificationsFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach super.getContext() is null and contextFixDisabled is still false, so
    // this returns null; after detach with the flag true, the saved wrapper is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContext();
    // The context is wrapped before injection, and the injected flag makes the call from the other
    // onAttach overload a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Re-clone the inflater with a context wrapper bound to this fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a new wrapper, so views inflated from it get a context
    // that leads back to this fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    // Reached only if the activity check passed, because checkState throws first, so the stored
    // wrapper belongs to this activity.
    initContext();
    inject();
  }
}
