/*
 * Connects NoteActivity to Hilt: it lazily creates one ActivityComponentManager, exposes its
 * component, and injects the activity's members once. The constructor registers a
 * context-available listener, so injection runs when the activity's context becomes available
 * rather than at construction. The view-model factory wraps the default one, so that view models
 * can be created through Hilt's activity factory.
 */
package note;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.note.NoteActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoteBaseActivity extends com.weldatra.advodroid.activity.BaseSwipeActivity implements GeneratedComponentManagerHolder {
	public final Object mComponentManagerLock = new Object();
	/**
	 * Volatile, so the double-checked locking in componentManager publishes one fully built
	 * manager to every thread.
	 */
	public volatile ActivityComponentManager mComponentManager;
	/**
	 * Guards inject so that a repeated context-available callback does not inject the members a
	 * second time.
	 */
	public boolean mInjected = false;

	public HiltNoteBaseActivity() {
		initOnContextAvailableListener();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initOnContextAvailableListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final ActivityComponentManager componentManager() {
		if (mComponentManager == null) {
			synchronized (mComponentManagerLock) {
				if (mComponentManager == null) {
					mComponentManager = createComponentManager();
				}
			}
		}
		return mComponentManager;
	}

	/**
	 * An overridable hook called only from componentManager while the lock is held.
	 */
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void inject() {
		if (!mInjected) {
			mInjected = true;
			((NoteActivityComponentEntryPoint) generatedComponent()).injectNoteActivity(UnsafeCasts.<NoteActivity>unsafeCast(this));
		}
	}
}
