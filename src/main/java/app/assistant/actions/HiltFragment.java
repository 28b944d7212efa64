/*
 * Gives a fragment Hilt injection and Hilt-wrapped contexts. On attach it wraps the host context
 * once, lazily builds a single FragmentComponentManager under double-checked locking, and injects
 * the fragment one time through AssistantSearchFragmentEntryPoint. getContext and the layout
 * inflater then hand out contexts wrapped by FragmentComponentManager, and the default view model
 * factory is routed through Hilt. The concrete subclass must be an AssistantSearchFragment, since
 * inject casts this to that type.
 */
package app.assistant.actions;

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

/**
 * Base fragment that sets up Hilt injection for {@link AssistantSearchFragment} through
 * {@link AssistantSearchFragmentEntryPoint}.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Context wrapper created on first attach or first call to {@link #getContext()}; null until then.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read from the host context when the wrapper is made; when true, getContext keeps returning the
   * wrapper even after super.getContext() has become null.
   */
  public boolean fragmentGetContextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked volatile read skips locking once the manager exists; the second check inside
    // the lock stops two racing threads from each building a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // Both onAttach overloads call this and a fragment can be attached more than once, so the flag
    // keeps fields from being set again; it is never reset.
    if (!injected) {
      injected = true;
      AssistantSearchFragmentEntryPoint entryPoint = (AssistantSearchFragmentEntryPoint) generatedComponent();
      // The explicit cast throws ClassCastException if the subclass is not an
      // AssistantSearchFragment.
      AssistantSearchFragment unsafe = (AssistantSearchFragment) UnsafeCasts.unsafeCast(this);
      entryPoint.inject(unsafe);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only on the first call, so a later attach reuses the first wrapper, which is why the
      // Activity overload checks that the activity matches.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Rejects a second attach to a different activity, then sets up the context wrapper and injects.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  /**
   * Clones the inflater with a Hilt context wrapper around its context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with the flag false this returns null like
    // a plain Fragment, with it true the old wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the superclass factory as its fallback for view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Volatile so a thread passing the unlocked check sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
}
