/*
 * Base fragment that connects itself to Hilt: on attach it wraps its context in a component-aware
 * wrapper and injects itself through QuestionFragmentInjector. The FragmentComponentManager is
 * created lazily and cached, and generatedComponent reads from it. getContext returns the wrapper
 * rather than the host context, and inflaters are cloned onto a wrapper too. initializeContext
 * must run before the wrapper is used, which both onAttach overloads do before injecting.
 */
package assistant.inbox.di;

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

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Stops injectFragment from running the injector twice, since both onAttach overloads call it.
     */
    public boolean injected = false;

    public ComponentFragment() {
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call skips injection; the cast assumes this
            // instance is an AssistantInboxFragment.
            this.injected = true;
            ((QuestionFragmentInjector) this.generatedComponent()).inject3((AssistantInboxFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager cachedComponentManager;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host context unless the flag read in
        // initializeContext is set; otherwise builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    public final void initializeContext() {
        // Builds the wrapper once; the flag is read from the host context at that moment and not
        // refreshed later.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models for this fragment, with the superclass factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so views inflated for this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, because the cached
        // wrapper still points at the first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectFragment();
    }
}
