/*
 * Supplies the Hilt injection plumbing for a bottom sheet dialog fragment. When the fragment
 * attaches, it first builds a context wrapper tied to this fragment and then injects the sheet
 * through the fragment-component entry point. The injected flag limits injection to the first
 * attach. The component manager is created lazily under a double-checked lock, and `getContext()`
 * and the layout inflater return wrappers that resolve through this fragment's component.
 */
package app.hilt.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link ShareQrCodeBottomSheet}: creates the fragment component lazily
 * and injects the sheet when it is attached.
 */
public abstract class HiltFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /***
     * @see #initContextWrapper()
     */
    public ContextWrapper contextWrapper;
    /***
     * @see #initContextWrapper()
     */
    public boolean contextFixDisabled;
    /***
     * Caching fragmentComponentManager with double lock check
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /** Object for synchronizing. */
    public final Object componentLock = new Object();
    /***
     * Determine if the Hilt is injected
     */
    public boolean injected = false;

    /**
     * Lazily creates the {@link #cachedComponentManager}
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * `componentManager()` calls this while holding `componentLock`, so in that path it runs at
     * most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Lazily initializes this {@code ContextWrapper}.
     */
    public final void initContextWrapper() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper and flag. This
        // is why `onAttach(Activity)` checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the entry point is called, so calls from both `onAttach` overloads,
     * or a retry after a throw, do not inject again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            //Note: This ends up calling createComponentManager
            ((ShareQRCodeSheetEntryPoint) generatedComponent()).injectShareSheet(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Goes through `componentManager()`, so the first call here is what creates the manager.
     */
    @Override
    public final Object generatedComponent() {
        // Use of the cached component manager
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled gives null. The flag can only be true after
        // `initContextWrapper` has run, so with the fix disabled the cached wrapper is returned
        // even while detached.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /***
     * Wraps the default factory with Hilt's view model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Allows injection of dependencies in fragments
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // `super.onAttach` must run first so that `super.getContext()` is non-null when the
        // wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper tied to this fragment lets views it inflates
        // resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                inflater, /*fragment=*/ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If an earlier attach built a wrapper, its activity must be this activity; otherwise
        // `checkState` throws with the message below.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
