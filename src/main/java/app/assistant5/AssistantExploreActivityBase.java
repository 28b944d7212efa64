package app.assistant5;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.injection.BaseToolbarActivity;
import d.b_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AssistantExploreActivityBase extends BaseToolbarActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public AssistantExploreActivityBase() {
        registerInjectionCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectionCallback() {
        F(new b_2() {
            @Override
            public void a(Context ignored) {
                injectActivity();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AssistantExploreComponent) generatedComponent())
                .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
