/*
 * Gives a fragment lazily built Hilt injection. componentManager creates one
 * FragmentComponentManager under a lock, generatedComponent asks that manager for the component,
 * and inject uses the component to inject the fragment as a MultitenantLoginFragment. Both
 * onAttach overloads first make sure a context wrapper exists and then inject. getContext and the
 * layout inflater hand out wrapped contexts, so lookups and inflated views reach the fragment's
 * component.
 */
package login.multitenant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

  public final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked read in componentManager sees a fully published manager made on
   * another thread.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer test skips the lock once the manager exists. The inner test stops two threads that
    // both saw null from each building a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeated attach passes only when the existing wrapper resolves to this same activity, so
    // reattaching a retained fragment to a new activity throws.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper and the fix flag are set together on the first call only and are kept for
      // every later attach and getContext call.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless the context fix is disabled; in that case it
    // falls through and returns the stored wrapper even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  public void inject() {
    if (!injected) {
      // Set before injecting, so every later attach skips injection and fields set on the first
      // attach are not replaced.
      injected = true;
      ((MultitenantLoginFragmentGeneratedInjector) generatedComponent())
          .injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the generated component which Hilt uses to perform injection for {@code this}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper around itself so views inflated by this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
