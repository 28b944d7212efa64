/*
 * Fragment base that attaches a Hilt fragment component and injects the fragment when it is
 * attached. On attach, ensureContextWrapper wraps the host context in a wrapper that carries the
 * component, and then inject hands this fragment, cast to AssistantExploreFragment, to the entry
 * point. getContext and the layout inflater both hand out that wrapper, so lookups and inflated
 * views go through the component. The component manager is created lazily with double-checked
 * locking.
 */
package app.assistant.di;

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

public abstract class FragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper on the first attach and kept afterwards. onAttach(Activity)
   * checks a later attach against the activity inside it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read in getContext. While it is false, a fragment that has no host context reports null
   * instead of the wrapper kept from an earlier attach.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  // A boolean flag to ensure that #inject() is called once and only once.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the first, unlocked check see a fully built
    // manager, and the lock stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  // Ensure the ContextWrapper containing the correct component is set on the Fragment.
  @Override
  public Context getContext() {
    // The superclass context is null before attach and after detach. Unless the fix flag is
    // disabled, null is returned here rather than the wrapper left over from an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  // Ensure the ContextWrapper containing the correct component is set on the Fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into the component-carrying wrapper makes views inflated for this
    // fragment resolve through the same wrapper.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Ensure the ContextWrapper containing the correct component is set on the Fragment.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is allowed only to the same activity. Attaching to a different one would
    // leave the wrapper and the injected members bound to the old activity, so the check throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the host context at the moment the wrapper is built, so the first
      // attach fixes both values.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag limits injection to the first attach. The cast requires the runtime class to be an
    // AssistantExploreFragment; any other subclass fails with ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentEntryPoint) generatedComponent()).inject((AssistantExploreFragment) UnsafeCasts.<AssistantExploreFragment>unsafeCast(this));
    }
  }
}
