/*
 * Gives EditUserProfileFragment Hilt injection on top of BaseFragment. On attach it wraps the host
 * context, then injects the fragment's fields once through the fragment component's entry point.
 * The component manager is created lazily under componentLock. The wrapped context in baseContext
 * is also returned by getContext, and the layout inflater gets its own wrapper. Both onAttach
 * overloads run initializeContext and then inject.
 */
package app.userprofile;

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

/**
 Hilt base for {@link EditUserProfileFragment}, built on {@link BaseFragment}.
 */
@SuppressWarnings("Hilt")
public abstract class HiltSupportFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager() cannot see a partly built manager
   * from another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set once by initializeContext and kept afterwards. A later attach to a different activity is
   * rejected by the check in onAttach(Activity).
   */
  public ContextWrapper baseContext;

  /**
   * Read at the same moment baseContext is made. When true, getContext keeps returning the wrapper
   * even after super.getContext() has become null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  // Lazily created with double-checked locking.
  @CallSuper
  @Override
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeContext() {
    if (baseContext == null) {
      // Reads super.getContext() rather than getContext(), because this class's getContext calls
      // initializeContext and would recurse.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects only once, however often the fragment is attached.
  public void inject() {
    if (!injected) {
      // Set before injecting, so if the injection call throws, the flag stays true and later
      // attaches do not retry.
      injected = true;
      ((NewEditUserProfileFragment_GeneratedInjector) this.generatedComponent()).injectNewEditUserProfileFragment(
      (EditUserProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the manager is created here if nothing has asked for it
    // yet.
    return componentManager().generatedComponent();
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  @CallSuper
  @Nullable
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with disableGetContextFix false this
    // returns null, with it true the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory, which uses it for view models
    // outside Hilt's key set.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeContext();
    // Both onAttach overloads reach this; the injected flag turns the second call into a no-op.
    inject();
  }

  @CallSuper
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around its own context, so views inflated for this
    // fragment get a context bound to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = baseContext;
    // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity is
    // the same one. Attaching to a different activity fails, because the wrapper still points at
    // the old one.
    Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");

    initializeContext();
    inject();
  }
}
