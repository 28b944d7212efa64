/*
 * Gives BaseContentListFragment subclasses Hilt injection: both onAttach overloads wrap the host
 * context once and then inject the fragment through LikesListFragmentInjector, taking the
 * component from this object cast to GeneratedComponentManagerHolder. getContext and
 * onGetLayoutInflater return wrappers bound to this fragment. It keeps no component manager of its
 * own, so the runtime object must supply generatedComponent.
 */
package app.hilt.likes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.content.BaseContentListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LikesListFragmentBase extends BaseContentListFragment {
  /**
   * Built once in initContext and kept afterwards; onAttach(Activity) compares its activity
   * against each new attach.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Guards inject so the second onAttach overload does not inject again.
   */
  public boolean injected = false;

  /**
   * Overrides the superclass inject; the casts are unchecked at compile time, so a runtime object
   * that is not a GeneratedComponentManagerHolder fails with a ClassCastException.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((LikesListFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach because the flag starts false; once it is set true, the stored
    // wrapper outlives the host context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContext();
    // Wrapping happens before injection, and the injected flag turns the duplicate call from the
    // other overload into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Re-clone the inflater with a context wrapper bound to this fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater afresh, so inflated views get a context that leads back to this
    // fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
            == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Reached only if the activity check passed, so the stored wrapper belongs to this activity.
    initContext();
    inject();
  }
}
